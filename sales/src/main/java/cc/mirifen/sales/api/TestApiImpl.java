/*
 * Answers the greeting endpoint by prefixing the name with "hello ", so a null name yields "hello
 * null".
 */
package cc.mirifen.sales.api;

import cc.mirifen.framework.common.vo.BaseJsonVo;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class TestApiImpl extends BaseController implements TestApi {

    @Override
    public BaseJsonVo getHelloword(String name) {
        return BaseJsonVo.success("hello " + name);
    }
}
