/*
 * Supplies the Hystrix fallback for the UserInvoke client. When a call to the base service fails,
 * create builds a replacement implementation, and most of its methods throw a RuntimeException so
 * the caller still sees an error.
 */
package cc.mirifen.sales.apiinvoke.fallback.baseService;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.apiinvoke.baseService.UserInvoke;

import feign.hystrix.FallbackFactory;

import org.springframework.stereotype.Component;

@Component
public class UserFallback implements FallbackFactory<UserInvoke> {
    @Override
    public UserInvoke create(Throwable throwable) {
        return new UserInvoke() {
            @Override
            public BaseJsonVo<String> getUserNickName(String userId) {
                throw new RuntimeException("baseService 调不通了");
            }


            @Override
            public BaseJsonVo getAllUserOptionList(Integer financialDeptId) {
                throw new RuntimeException("baseService 调不通了");
            }

            @Override
            public BaseJsonVo<String> getDistributorUser(String employeeId) {
                // getDistributorUser returns null instead of throwing, so a caller that reaches
                // this fallback must check for a null result before reading it.
                return null;
            }
        };
    }



}
