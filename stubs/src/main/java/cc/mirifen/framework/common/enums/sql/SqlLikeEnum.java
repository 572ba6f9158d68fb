package cc.mirifen.framework.common.enums.sql;

/**
 * Stand-in for the framework's LIKE placement: sqlLike_All wraps the value in '%' on both sides.
 */
public enum SqlLikeEnum {
    sqlLike_All
}
