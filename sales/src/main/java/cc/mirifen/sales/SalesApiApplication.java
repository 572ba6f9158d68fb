/*
 * Starts the sales service, either standalone through main or inside an external servlet container
 * through configure, and both paths load this same annotated class as the configuration source.
 * The annotations turn on service discovery and Eureka registration, Feign clients, circuit
 * breakers, caching, async methods and transactions. AspectJ proxies are class-based and expose
 * the current proxy to the code they wrap. Component scanning covers every package under
 * cc.mirifen, not only cc.mirifen.sales. The customize hook for the embedded container is left
 * empty, so container defaults apply.
 */
package cc.mirifen.sales;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.builder.SpringApplicationBuilder;
import org.springframework.boot.context.embedded.ConfigurableEmbeddedServletContainer;
import org.springframework.boot.context.embedded.EmbeddedServletContainerCustomizer;
import org.springframework.boot.web.support.SpringBootServletInitializer;
import org.springframework.cache.annotation.EnableCaching;
import org.springframework.cloud.client.circuitbreaker.EnableCircuitBreaker;
import org.springframework.cloud.client.discovery.EnableDiscoveryClient;
import org.springframework.cloud.netflix.eureka.EnableEurekaClient;
import org.springframework.cloud.netflix.feign.EnableFeignClients;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.EnableAspectJAutoProxy;
import org.springframework.scheduling.annotation.EnableAsync;
import org.springframework.transaction.annotation.EnableTransactionManagement;

/**
 * 使用war包，用servlet3.0的另一种方法：添加 servlet 的初始化类。
 * 需要再改写SpringBootServletInitializer的子类，重写SpringBootServletInitializer的configure方法，
 */

@SpringBootApplication
@EnableDiscoveryClient
@EnableTransactionManagement
@EnableAsync
@EnableCircuitBreaker
@EnableEurekaClient
@EnableFeignClients
@EnableCaching
@EnableAspectJAutoProxy(exposeProxy = true, proxyTargetClass = true)
@ComponentScan(basePackages = {"cc.mirifen"},excludeFilters = {})
public class SalesApiApplication extends SpringBootServletInitializer implements EmbeddedServletContainerCustomizer {
	// Entry point for jar runs, where Spring Boot starts its own embedded servlet container.
	public static void main(String[] args) {
		SpringApplication.run(SalesApiApplication.class, args);
	}

	/**
	 * Customize the container; the defaults are kept unchanged.
	 */
	@Override
	public void customize(ConfigurableEmbeddedServletContainer configurableEmbeddedServletContainer) {
	}

	// Used only when the app is deployed as a war; registering this class as the source gives the
	// external container the same configuration that main uses.
	@Override
	protected SpringApplicationBuilder configure(SpringApplicationBuilder application) {
		return application.sources(SalesApiApplication.class);
	}
}
