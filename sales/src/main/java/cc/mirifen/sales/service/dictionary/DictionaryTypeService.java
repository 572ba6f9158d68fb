/*
 * Creates, renames and reads dictionary types, keeping type names unique. saveDictionaryType
 * inserts when no id is given and otherwise hands off to updateDictionaryType through the Spring
 * proxy. Both check the name against existing types first and signal a clash by throwing a
 * RuntimeException.
 */
package cc.mirifen.sales.service.dictionary;

import cc.mirifen.framework.core.baseclass.BaseService;
import cc.mirifen.sales.dao.dictionary.DictionaryTypeMapper;
import cc.mirifen.sales.entity.dictionary.DictionaryTypeEntity;
import cc.mirifen.sales.iservice.dictionary.DictionaryTypeInterface;

import java.util.List;
import java.util.Objects;

import javax.annotation.Resource;

import org.springframework.aop.framework.AopContext;
import org.springframework.stereotype.Service;

/**
 * Description : 字典类型管理
 */
@Service
public class DictionaryTypeService extends BaseService<DictionaryTypeEntity, Integer> implements DictionaryTypeInterface {

    @Resource
    private DictionaryTypeMapper dictionaryTypeMapper;

    @Override
    public DictionaryTypeEntity saveDictionaryType(Integer dictionaryTypeId, String typeName, String remark) {
        // An id of null or 0 means a new type.
        if (dictionaryTypeId == null || dictionaryTypeId == 0) {
            DictionaryTypeEntity query=new DictionaryTypeEntity();
            query.setTypeName(typeName);
            // Any existing type with this name blocks the insert.
            DictionaryTypeEntity temp = dictionaryTypeMapper.getSingle(query);
            if (temp != null) {
                throw new RuntimeException("名称重复");
            }
            DictionaryTypeEntity dictionaryTypeEntity = new DictionaryTypeEntity();
            dictionaryTypeEntity.setTypeName(typeName);
            dictionaryTypeEntity.setRemark(remark);
            dictionaryTypeMapper.insertSelective(dictionaryTypeEntity);
            return dictionaryTypeEntity;
        } else {
            // Calling through AopContext.currentProxy() sends the update through the Spring proxy
            // so any advice on updateDictionaryType applies; this needs proxy exposure enabled and
            // a class-based proxy, because the proxy is cast to DictionaryTypeService.
            return ((DictionaryTypeService) AopContext.currentProxy()).updateDictionaryType(dictionaryTypeId, typeName, remark);
        }
    }

    @Override
    public DictionaryTypeEntity updateDictionaryType(int dictionaryTypeId, String typeName, String remark) {
        DictionaryTypeEntity query=new DictionaryTypeEntity();
        query.setTypeName(typeName);
        DictionaryTypeEntity temp = dictionaryTypeMapper.getSingle(query);
        // A match with the same id is the type itself, so saving without renaming passes.
        if (temp != null && !Objects.equals(temp.getDictionaryTypeId(), dictionaryTypeId)) {
            throw new RuntimeException("名称重复");
        }
        // The stored row is loaded after the name check, and its name and remark are replaced
        // before the update.
        DictionaryTypeEntity dictionaryTypeEntity = getDictionaryType(dictionaryTypeId);
        dictionaryTypeEntity.setTypeName(typeName);
        dictionaryTypeEntity.setRemark(remark);
        dictionaryTypeMapper.updateByPrimaryKeySelective(dictionaryTypeEntity);
        return dictionaryTypeEntity;
    }

    @Override
    public DictionaryTypeEntity getDictionaryType(int dictionaryTypeId) {
        return dictionaryTypeMapper.selectByPrimaryKey(dictionaryTypeId);
    }
    @Override
    public List<DictionaryTypeEntity> getDictionaryTypeList() {
        return dictionaryTypeMapper.getList(new DictionaryTypeEntity());
    }
}
