/*
 * Declares the data dictionary service over DictionaryEntity with Integer keys, on top of the
 * inherited BaseInterface operations: saving, updating and deleting entries, single lookups by id,
 * by type and key or by type and name, the valid entries of a type, and paged listing filtered by
 * type.
 */
package cc.mirifen.sales.iservice.dictionary;

import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.framework.core.baseclass.BaseInterface;
import cc.mirifen.sales.dto.dictionary.DictionayVo;
import cc.mirifen.sales.entity.dictionary.DictionaryEntity;

import com.github.pagehelper.PageInfo;

import java.util.List;

/**
 * 数据字典
 */
public interface DictionaryInterface extends BaseInterface<DictionaryEntity, Integer> {

    /**
     * Unlike the paged overload further down, takes no arguments and returns DictionayVo objects
     * rather than entities.
     */
    List<DictionayVo> getDictionaryList();

    /**
     * Takes a whole DictionayVo and returns a response wrapper, whereas saveDictionary takes
     * separate fields and returns the entity.
     */
    BaseJsonVo save(DictionayVo dictionayVo);

    /**
     * 保存数据字典
     */
    DictionaryEntity saveDictionary(int dictionaryTypeId, String dictionaryKey, String dictionaryName, int sort, String remark, int status);


    /**
     * 更新数据字典
     */
    DictionaryEntity updateDictionary(int dictionaryId, String dictionaryKey, String dictionaryName, int sort, String remark, int status);

    /**
     * 删除数据字典
     */
    BaseJsonVo deleteDictionary(int dictionaryId);

    /**
     * 查询数据字典
     */
    DictionaryEntity getDictionary(int dictionaryId);

    /**
     * 查询数据字典
     */
    DictionaryEntity getDictionary(int dictionaryTypeId, String dictionaryKey);

    /**
     * 获取数据字典
     */
    List<DictionaryEntity> getValidDictionaryList(Integer dictionaryTypeId);

    /**
     * 数据字典列表
     */
    PageInfo getDictionaryList(int pageNum, int pageSize, int dictionaryTypeId);

    /**
     * 查询唯一数据字典
     */
    @Override
    DictionaryEntity getSingle(DictionaryEntity dictionaryEntity);

    /**
     * 查询数据字典名称
     */
    DictionaryEntity getDictionaryByName(int dictionaryTypeId, String dictionaryName);

}
