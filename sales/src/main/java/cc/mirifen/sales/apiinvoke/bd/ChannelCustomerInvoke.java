/*
 * Declares a Feign client that fetches channel customers from the mirifen-bd service. Its address
 * is read from the feign.bind.url.bd property. Failures are handled by ChannelCustomerFallback.
 */
package cc.mirifen.sales.apiinvoke.bd;

import cc.mirifen.bd.entity.base.vo.BaseCustomerVO;
import cc.mirifen.sa.entity.price.vo.BatchCopyPriceVO;
import cc.mirifen.sales.apiinvoke.fallback.bd.ChannelCustomerFallback;
import cc.mirifen.sales.config.FeignConfig;

import java.util.List;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@FeignClient(name = "mirifen-bd", url = "${feign.bind.url.bd}", fallbackFactory = ChannelCustomerFallback.class, configuration = FeignConfig.class)
public interface ChannelCustomerInvoke {

    /**
     * The whole BatchCopyPriceVO is posted as the JSON body. The reply is decoded directly as a
     * list of BaseCustomerVO, with no BaseJsonVo wrapper.
     */
    @RequestMapping(value = "/base/customer/getListWithByParm", method = RequestMethod.POST)
    public List<BaseCustomerVO> getListWithByParm(@RequestBody BatchCopyPriceVO batchCopyPriceVO);
}
