/*
 * MyBatis mapper for ProductCategoriesEntity rows with Integer keys, offering only the inherited
 * BaseDao operations.
 */
package cc.mirifen.sales.dao.product;

import cc.mirifen.framework.core.baseclass.BaseDao;
import cc.mirifen.sales.entity.product.ProductCategoriesEntity;

import org.apache.ibatis.annotations.Mapper;

@Mapper
public interface ProductCategoriesMapper  extends BaseDao<ProductCategoriesEntity, Integer> {

}
