/*
 * Declares a Feign client for material and material-class data on the mirifen-bd service. Failures
 * are handled by ErpProductFallback, and request setup comes from FeignConfig. Unlike the other bd
 * client here, no url is set, so it is reached by service name.
 */
package cc.mirifen.sales.apiinvoke.bd;

import cc.mirifen.bd.entity.bo.MaterialEntityBO;
import cc.mirifen.bd.entity.vo.MaterialClassVO;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.apiinvoke.fallback.bd.ErpProductFallback;
import cc.mirifen.sales.config.FeignConfig;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * erp产品
 *
 */

@FeignClient(value = "mirifen-bd", fallbackFactory = ErpProductFallback.class, configuration = FeignConfig.class)
public interface ErpProductInvoke {

    /**
     * Takes no arguments and returns the untyped BaseJsonVo as the service sends it.
     */
    @RequestMapping(value = "/material/loadList", method = RequestMethod.POST)
    public BaseJsonVo loadList();


    /**
     * Both classId and status are sent as query parameters on a GET. The reply is decoded straight
     * into MaterialEntityBO objects.
     */
    @RequestMapping(value = "/material/getMaterials", method = RequestMethod.GET)
    public List<MaterialEntityBO> getMaterials(@RequestParam("classId") String classId,@RequestParam("status") String status);

    /**
     * The code is sent as a query parameter named "code", and the reply is a plain list of
     * MaterialClassVO.
     */
    @RequestMapping(value = "/materialClass/loadItemsByParantCode", method = RequestMethod.GET)
    public List<MaterialClassVO> loadItemsByParantCode(@RequestParam("code") String code);
}
