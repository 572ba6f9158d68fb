/*
 * Spring service that binds ProductUnitsEntity, keyed by Integer, to the shared BaseService and
 * the ProductUnitsInterface contract, with its mapper injected through @Resource.
 */
package cc.mirifen.sales.service.product;

import cc.mirifen.framework.core.baseclass.BaseService;
import cc.mirifen.sales.dao.product.ProductUnitsMapper;
import cc.mirifen.sales.entity.product.ProductUnitsEntity;
import cc.mirifen.sales.iservice.product.ProductUnitsInterface;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ProductUnitsService extends BaseService<ProductUnitsEntity, Integer> implements ProductUnitsInterface {

    @Resource
    private ProductUnitsMapper productUnitsMapper;

}
