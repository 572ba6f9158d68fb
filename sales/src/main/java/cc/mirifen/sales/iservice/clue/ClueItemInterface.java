/*
 * Service contract for clue tags and clue option lists. It reads and saves tags and tag groups,
 * and it stores and lists keyword tags. It also gives client type, class and channel options, each
 * with a lookup from a name string to an Integer id. Unlike the other clue interfaces here, it
 * extends no BaseInterface.
 */
package cc.mirifen.sales.iservice.clue;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.dto.ItemVo;
import cc.mirifen.sales.dto.tag.TagDataQueryVo;
import cc.mirifen.sales.dto.tag.TagInfoDo;
import cc.mirifen.sales.dto.tag.TagListVo;
import cc.mirifen.sales.dto.tag.TagTypeDo;
import cc.mirifen.sales.entity.tag.ClueTagEntity;

import java.util.List;

public interface ClueItemInterface {
    /**
     * Takes a TagDataQueryVo and returns the matching tags wrapped in a BaseJsonVo.
     */
    BaseJsonVo<List<TagListVo>> getTagVoList(TagDataQueryVo queryVo);

    /**
     * Both tag save calls take the operationId of the caller along with the data.
     */
    BaseJsonVo saveTag(TagInfoDo tagInfoDo, String operationId);

    BaseJsonVo saveTagGroup(TagTypeDo tagTypeDo, String operationId);

    /**
     * Takes a primitive int, so passing a null Integer throws NullPointerException on unboxing.
     */
    TagListVo getTagVo(int tagId);

    /**
     * 获取客户类型
     *
     * @return
     */
    List<ItemVo> getClientTypeList();

    /**
     * 获取客户类型ID
     *
     * @param clientType
     * @return
     */
    Integer getClinetType(String clientType);

    /**
     * 获取客户分类
     *
     * @return
     */
    List<ItemVo> getClientClassList();

    /**
     * 获取客户分类ID
     *
     * @param clientClass
     * @return
     */
    Integer getClientClass(String clientClass);

    /**
     * 获取客户渠道类型
     *
     * @return
     */
    List<ItemVo> getClientChannList();

    /**
     * 获取渠道类型id
     *
     * @param channType
     * @return
     */
    Integer getClientChannType(String channType);

    /**
     * The only option list here without a matching name-to-id lookup.
     */
    List<ItemVo> getMainBusinessList();

    /**
     * 保存自动识别关键字
     *
     * @param clueTagEntity
     * @return
     */
    BaseJsonVo saveClueKeyWord(ClueTagEntity clueTagEntity);

    /**
     * 获取自动识别关键字
     *
     * @return
     */
    List<ClueTagEntity> getTagListByHasKeyWord();
}
