package cc.mirifen.framework.core.baseclass;

import java.util.List;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.PropertyAccessorFactory;

import tk.mybatis.mapper.common.Mapper;
import tk.mybatis.mapper.entity.EntityColumn;
import tk.mybatis.mapper.entity.Example;
import tk.mybatis.mapper.mapperhelper.EntityHelper;

/**
 * Stand-in for the framework's generic mapper: tk.mybatis Mapper plus the finders the code calls.
 */
public interface BaseDao<T, PK> extends Mapper<T> {

    /** Rows whose columns equal the record's non-null properties; a String holding '%' matches with LIKE. */
    default List<T> getList(T record) {
        Example example = new Example(record.getClass());
        Example.Criteria criteria = example.createCriteria();
        BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(record);
        for (EntityColumn column : EntityHelper.getColumns(record.getClass())) {
            Object value = wrapper.getPropertyValue(column.getProperty());
            if (value instanceof String && ((String) value).contains("%")) {
                criteria.andLike(column.getProperty(), (String) value);
            } else if (value != null) {
                criteria.andEqualTo(column.getProperty(), value);
            }
        }
        return selectByExample(example);
    }

    /** First row of getList, or null. */
    default T getSingle(T record) {
        List<T> list = getList(record);
        return list.isEmpty() ? null : list.get(0);
    }

    /** Updates the non-null properties when the key is set and its row exists, else inserts. */
    default int insertOrUpdate(T record) {
        BeanWrapper wrapper = PropertyAccessorFactory.forBeanPropertyAccess(record);
        Object id = null;
        for (EntityColumn column : EntityHelper.getPKColumns(record.getClass())) {
            id = wrapper.getPropertyValue(column.getProperty());
        }
        return id != null && existsWithPrimaryKey(id) ? updateByPrimaryKeySelective(record) : insertSelective(record);
    }

    default int batchInsert(List<T> list) {
        int count = 0;
        for (T record : list) {
            count += insertSelective(record);
        }
        return count;
    }
}
