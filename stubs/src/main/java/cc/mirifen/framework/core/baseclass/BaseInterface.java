package cc.mirifen.framework.core.baseclass;

import java.util.List;

/**
 * Stand-in for the framework's generic service interface.
 */
public interface BaseInterface<T, PK> {

    T selectByPrimaryKey(PK id);

    /** In the two-argument finders the second argument (a cache time in the framework) is not used. */
    T selectByPrimaryKey(PK id, long cacheTime);

    List<T> getList(T record);

    List<T> getList(T record, long cacheTime);

    T getSingle(T record);

    T getSingle(T record, long cacheTime);

    int insertSelective(T record);

    int updateByPrimaryKeySelective(T record);

    int deleteByPrimaryKey(PK id);
}
