/*
 * Exposes one accessor that returns an AliOssVo configuration object.
 */
package cc.mirifen.sales.common;

import cc.mirifen.framework.common.vo.config.AliOssVo;

public interface ConfigInterface {

    AliOssVo getAliOssVo();
}
