/*
 * Declares a Spring-mapped contract: one path takes a name, returns BaseJsonVo.
 */
package cc.mirifen.sales.api;

import cc.mirifen.framework.common.vo.BaseJsonVo;

import org.springframework.web.bind.annotation.RequestMapping;

public interface TestApi {

	/**
	 * No HTTP method is set, so any request method matches this path.
	 */
	@RequestMapping(value=  "/api/getHelloword")
	BaseJsonVo getHelloword(String name);
	
}
