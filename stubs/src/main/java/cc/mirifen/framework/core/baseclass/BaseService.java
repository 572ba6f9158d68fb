package cc.mirifen.framework.core.baseclass;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.transaction.annotation.Transactional;

/**
 * Stand-in for the framework's generic service: hands each call to the entity's mapper.
 * Transactional, so every service is proxied.
 */
@Transactional
public abstract class BaseService<T, PK> implements BaseInterface<T, PK> {

    protected Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    protected BaseDao<T, PK> baseDao;

    @Override
    public T selectByPrimaryKey(PK id) {
        return baseDao.selectByPrimaryKey(id);
    }

    @Override
    public T selectByPrimaryKey(PK id, long cacheTime) {
        return baseDao.selectByPrimaryKey(id);
    }

    @Override
    public List<T> getList(T record) {
        return baseDao.getList(record);
    }

    @Override
    public List<T> getList(T record, long cacheTime) {
        return baseDao.getList(record);
    }

    @Override
    public T getSingle(T record) {
        return baseDao.getSingle(record);
    }

    @Override
    public T getSingle(T record, long cacheTime) {
        return baseDao.getSingle(record);
    }

    /** Number of rows whose columns equal the record's non-null properties. */
    public int existsByEntity(T record) {
        return baseDao.selectCount(record);
    }

    @Override
    public int insertSelective(T record) {
        return baseDao.insertSelective(record);
    }

    @Override
    public int updateByPrimaryKeySelective(T record) {
        return baseDao.updateByPrimaryKeySelective(record);
    }

    @Override
    public int deleteByPrimaryKey(PK id) {
        return baseDao.deleteByPrimaryKey(id);
    }
}
