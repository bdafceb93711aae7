/*
 * Wires the single ErrorReportDao for one database session. Its DaoConfig is cloned from the
 * shared map, so this session gets its own identity scope of the given type. The DAO is registered
 * for ErrorReport so generic session calls can find it.
 */
package tw.gov.evneZo.android.greendao.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig errorReportDaoConfig;

    private final ErrorReportDao errorReportDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>,
            DaoConfig> daoConfigMap) {
        super(db);

        errorReportDaoConfig = daoConfigMap.get(ErrorReportDao.class).clone();
        errorReportDaoConfig.initIdentityScope(type);

        errorReportDao = new ErrorReportDao(errorReportDaoConfig, this);

        registerDao(ErrorReport.class, errorReportDao);
    }
    
    /**
     * Empties only this session's identity scope, so later reads load entities fresh from the
     * database.
     */
    public void clear() {
        errorReportDaoConfig.clearIdentityScope();
    }

    public ErrorReportDao getErrorReportDao() {
        return errorReportDao;
    }

}
