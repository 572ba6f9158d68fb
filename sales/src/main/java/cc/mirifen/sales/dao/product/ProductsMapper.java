/*
 * MyBatis mapper for ProductsEntity rows with Integer keys, offering only the inherited BaseDao
 * operations.
 */
package cc.mirifen.sales.dao.product;

import cc.mirifen.framework.core.baseclass.BaseDao;
import cc.mirifen.sales.entity.product.ProductsEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProductsMapper extends BaseDao<ProductsEntity, Integer> {

}
