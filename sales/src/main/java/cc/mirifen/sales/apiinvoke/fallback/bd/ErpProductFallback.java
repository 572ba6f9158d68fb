/*
 * Builds the fallback for ErpProductInvoke, the client that loads material classes and materials.
 * Each of its three methods throws a RuntimeException, so a failed call never yields an empty list
 * or a null response for the caller to mistake for real data.
 */
package cc.mirifen.sales.apiinvoke.fallback.bd;

import cc.mirifen.bd.entity.bo.MaterialEntityBO;
import cc.mirifen.bd.entity.vo.MaterialClassVO;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.apiinvoke.bd.ErpProductInvoke;

import feign.hystrix.FallbackFactory;

import java.util.List;

import org.springframework.stereotype.Component;

@Component
public class ErpProductFallback implements FallbackFactory<ErpProductInvoke> {
    @Override
    public ErpProductInvoke create(Throwable throwable) {
        return new ErpProductInvoke() {
            @Override
            public BaseJsonVo loadList() {
                throw new RuntimeException("oms服务跪了");
            }

            @Override
            public List<MaterialClassVO> loadItemsByParantCode(String code) {
                throw new RuntimeException("oms服务跪了");
            }

            // All three methods throw with the same message, so a log entry alone does not show
            // which lookup failed.
            @Override
            public List<MaterialEntityBO> getMaterials(String classId,String status) {
                throw new RuntimeException("oms服务跪了");
            }
        };
    }
}
