/*
 * Pairs each of four table names with an array of column names. Every array declared here holds
 * exactly one column, such as NEWS mapping to "News_Table" and "NewsId".
 */
package tw.gov.evneZo.android.datatype.enums;

public enum DBTableType {
    GCM("GCM_Table", new String[]{"GCM_token"}),
    PUSH_MESSAGE("PushMessage_Table", new String[]{"PushMessageId"}),
    NEWS("News_Table", new String[]{"NewsId"}),
    ACTIVITY_MESSAGE("ActivityMessage_Table", new String[]{"ActivityMessageId"});

    private String s_tableName;
    private String[] sa_columnName;

    DBTableType(String tableName, String[] columnName) {
        s_tableName = tableName;
        sa_columnName = columnName;
    }

    public String getTableName() {
        return s_tableName;
    }

    /**
     * Returns the stored array itself, so any write into it is seen by every later caller.
     */
    public String[] getColumnNames() {
        return sa_columnName;
    }

    /**
     * Since each array has one entry, only index 0 is valid; getColumnName(1) throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getColumnName(int iIndex) {
        return sa_columnName[iIndex];
    }
}
