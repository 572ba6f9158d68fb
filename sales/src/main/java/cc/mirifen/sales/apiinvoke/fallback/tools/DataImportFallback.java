/*
 * Builds the fallback for DataImportInvoke. Deleting imported data by import id throws when the
 * tools service fails, so the caller cannot treat a failed delete as done.
 */
package cc.mirifen.sales.apiinvoke.fallback.tools;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.apiinvoke.tools.DataImportInvoke;

import feign.hystrix.FallbackFactory;

import org.springframework.stereotype.Component;

@Component
public class DataImportFallback implements FallbackFactory<DataImportInvoke> {
    @Override
    public DataImportInvoke create(Throwable throwable) {
        return new DataImportInvoke() {
            @Override
            public BaseJsonVo<String> deleteDataByImportId(String importId, String user) {
                throw new RuntimeException("tools 调不通了");
            }
        };
    }
}
