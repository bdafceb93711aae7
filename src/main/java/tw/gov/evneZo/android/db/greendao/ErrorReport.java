/*
 * A greenDAO entity with one row per reported error, holding a message and a time value.
 */
package tw.gov.evneZo.android.db.greendao;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

@Entity
public class ErrorReport {
    /**
     * The key is a Long rather than a long, so a new report can keep a null id until greenDAO
     * assigns one on insert.
     */
    @Id(autoincrement = true)
    private Long id;
    private String msg;
    private Long time;

    public ErrorReport(Long id, String msg, Long time) {
        this.id = id;
        this.msg = msg;
        this.time = time;
    }

    public ErrorReport() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Long getTime() {
        return this.time;
    }

    public void setTime(Long time) {
        this.time = time;
    }
}
