/*
 * Exposes an HTTP endpoint that changes the status this instance reports to Eureka, so it can be
 * taken out of service or returned to it without a restart.
 */
package cc.mirifen.sales.config;

import com.netflix.appinfo.ApplicationInfoManager;
import com.netflix.appinfo.InstanceInfo;
import com.netflix.discovery.EurekaClient;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class EurekaStatusConfig {
     //配置当前实例的状态
    @Autowired
    private ApplicationInfoManager applicationInfoManager;
    //Eureka客户端
    @Autowired
    private EurekaClient client;

    @RequestMapping("eurekaChangeStatus")
    public String change(@RequestParam("status") String status) {
            // An empty status returns usage text and leaves the registered status unchanged.
            if (status == null || status.isEmpty()) {
                return "Please Input：down/up";
            }
            if ("down".equals(status.toLowerCase())) {//服务瘫痪
                applicationInfoManager.setInstanceStatus(InstanceInfo.InstanceStatus.DOWN);
            } else {//服务上线
                // Any other value is upper-cased and mapped by InstanceStatus.toEnum, so "up"
                // becomes UP, and an unrecognised word gives UNKNOWN instead of an error.
                applicationInfoManager.setInstanceStatus(InstanceInfo.InstanceStatus.toEnum(status.toUpperCase()));
            }
            // The reply echoes the input as typed, not the status that was resolved.
            return "sales Service:"+status+"!";
    }

}
