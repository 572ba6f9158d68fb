package cc.mirifen.framework.common.utils.sql;

import cc.mirifen.framework.common.enums.sql.SqlLikeEnum;

/**
 * Stand-in for the framework's SQL helper.
 */
public class SqlUtils {

    /** sqlLike_All: "%value%". */
    public static String sqlLike(String value, SqlLikeEnum likeEnum) {
        return "%" + value + "%";
    }
}
