/*
 * Spring service that binds ProductCategoriesEntity, keyed by Integer, to the shared BaseService
 * and ProductCategoriesInterface, with its mapper injected by @Resource; category saving and paged
 * listing are carried out in ProductsService.
 */
package cc.mirifen.sales.service.product;

import cc.mirifen.framework.core.baseclass.BaseService;
import cc.mirifen.sales.dao.product.ProductCategoriesMapper;
import cc.mirifen.sales.entity.product.ProductCategoriesEntity;
import cc.mirifen.sales.iservice.product.ProductCategoriesInterface;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ProductCategoriesService extends BaseService<ProductCategoriesEntity, Integer> implements ProductCategoriesInterface {

    @Resource
    private ProductCategoriesMapper productCategoriesMapper;

}
