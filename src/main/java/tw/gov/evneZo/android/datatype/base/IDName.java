package tw.gov.evneZo.android.datatype.base;

import java.util.StringTokenizer;

import org.json.JSONObject;

/**
 * ID, name清單物件
 */
public class IDName
{
    //Key名稱
    private static final String KEY_ID = "id";
    private static final String KEY_NAME = "name";
    private static final String KEY_SELECTED = "selected";
    private static final String KEY_PARAMETER = "parameter";

    /**
     * 成員變數
     */
    private JSONObject m_joData = null;

    /**
     * 給定JSON格式的字串，解析成JSONObject物件
     * @param data 物件資料的JSON格式的字串
     */
    public IDName(String data){
        // A parse failure leaves m_joData null. Every getter and setter then throws
        // NullPointerException.
        try {
            m_joData = new JSONObject(data);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Constructor，指定id, name及是否被選取的屬性
     *
     * @param id        ID值
     * @param name      名稱
     * @param selected  是否被選取
     */
    public IDName(String id, String name, boolean selected) {
        m_joData = new JSONObject();
        setID(id);
        setName(name);
        setSelected(selected);
        // All four keys are written, so toString always shows them.
        setParameter("");
    }

    /**
     * Constructor，指定id, name
     *
     * @param id    ID值
     * @param name  名稱
     */
    public IDName(String id, String name) {
        this(id, name, /* selected = */false);
    }

    /**
     * Constructor，指定JSONObject物件
     *
     * @param joData
     */
    public IDName(JSONObject joData) {
        m_joData = joData;
    }

    /**
     * 由JSONObject物件，取得 id值
     * @return
     */
    public String getID() {
        // A missing id gives an empty string.
        return m_joData.optString(KEY_ID);
    }

    /**
     * 由JSONObject物件，取得 名稱
     *
     * @return
     */
    public String getName() {
        return m_joData.optString(KEY_NAME, "");
    }

    /**
     *  取得 parameter
     *
     * @return
     */
    public String getParameter() {
        return  m_joData.optString(KEY_PARAMETER, "");
    }

    /**
     * 由JSONObject物件，回傳是否 被選取的布林值
     *
     * @return
     */
    public boolean isSelected() {
        return m_joData.optBoolean(KEY_SELECTED);
    }

    /**
     * 設定id值
     *
     * @param id
     */
    public void setID(String id) {
        setData(KEY_ID, id);
    }

    /**
     * 設定 名稱
     *
     * @param name
     */
    public void setName(String name) {
        setData(KEY_NAME, name);
    }

    /**
     * 設定是否被選取
     *
     * @param bSelected
     */
    public void setSelected(boolean bSelected) {
        setData(KEY_SELECTED, bSelected);
    }

    /**
     * 設定 parameter
     *
     * @param stTime
     */
    public void setParameter(String stTime){
          setData(KEY_PARAMETER,stTime);
    }

    /**
     * 設定m_joData的資料
     *
     * @param key   索引名稱
     * @param value 設定值
     */
    protected void setData(String key, Object value) {
        try {
            // A null value removes the key instead of storing it.
            m_joData.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取回當下已封裝的JSONObject物件
     * @return
     */
    public JSONObject getJsonObj() {
        return m_joData;
    }

    /**
     * 給定以分隔符號隔開的字串，拆解出id和名稱
     *
     * @param data          含id和名稱的字串
     * @param separators    字串中的分隔符號
     * @return              回傳指定id, name的IDName物件; 拆解結果不是兩段時回傳null
     */
    public static IDName parseIDName(String data, String separators) {
        // Each character of separators is a delimiter, and empty tokens are skipped. With "," as
        // the separator, "a,,b" gives id "a" and name "b", while "a,b,c" gives null.
        StringTokenizer stz = new StringTokenizer(data, separators);

        if (stz.countTokens() != 2) {
           return null;
        }

        // Arguments are evaluated left to right, so the first token becomes the id.
        return new IDName(stz.nextToken(), stz.nextToken());
    }

    public String toString() {
        return m_joData.toString();
    }

}  //end of class
