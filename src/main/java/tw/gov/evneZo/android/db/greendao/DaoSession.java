/*
 * Builds the greenDAO session that owns the one ErrorReportDao, gives it its own copy of the table
 * config and identity scope, and registers it for ErrorReport entities.
 */
package tw.gov.evneZo.android.db.greendao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig errorReportDaoConfig;

    private final ErrorReportDao errorReportDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope separate from other sessions built from the
        // same config map.
        errorReportDaoConfig = daoConfigMap.get(ErrorReportDao.class).clone();
        errorReportDaoConfig.initIdentityScope(type);

        errorReportDao = new ErrorReportDao(errorReportDaoConfig, this);

        registerDao(ErrorReport.class, errorReportDao);
    }
    
    /**
     * Empties the cached entity identity scope; rows in the database are untouched.
     */
    public void clear() {
        errorReportDaoConfig.clearIdentityScope();
    }

    public ErrorReportDao getErrorReportDao() {
        return errorReportDao;
    }

}
