/*
 * Declares a Feign client that asks the mirifen-tools service to delete data brought in by one
 * import. It calls a fixed base URL read from the feign.bind.url.tools property.
 */
package cc.mirifen.sales.apiinvoke.tools;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.apiinvoke.fallback.tools.DataImportFallback;
import cc.mirifen.sales.config.FeignConfig;

import org.springframework.cloud.netflix.feign.FeignClient;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;

/**
 * Because url is set, the client calls that address directly. Failed calls are answered by the
 * DataImportFallback factory, and settings come from FeignConfig.
 */
@FeignClient(
        name = "mirifen-tools",
        url = "${feign.bind.url.tools}",
        fallbackFactory = DataImportFallback.class,
        configuration = FeignConfig.class
)
public interface DataImportInvoke {

    //删除导入的数据
    @RequestMapping(value = "/api/deleteDataByImportId", method = RequestMethod.POST)
    BaseJsonVo<String> deleteDataByImportId(@RequestParam("importId") String importId, @RequestParam("user")String user);
}
