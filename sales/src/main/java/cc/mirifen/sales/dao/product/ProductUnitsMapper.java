/*
 * MyBatis mapper for ProductUnitsEntity rows with Integer keys, offering only the inherited
 * BaseDao operations.
 */
package cc.mirifen.sales.dao.product;

import cc.mirifen.framework.core.baseclass.BaseDao;
import cc.mirifen.sales.entity.product.ProductUnitsEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProductUnitsMapper extends BaseDao<ProductUnitsEntity, Integer> {
}
