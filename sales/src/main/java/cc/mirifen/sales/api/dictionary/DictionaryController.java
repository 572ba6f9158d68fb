/*
 * Serves the dictionary endpoints of DictionaryApi: listing types and entries, paging entries
 * within a type, saving and deleting them, and building an action list. Validation of parameters
 * and the login check through getUser happen here. Storage is left to DictionaryTypeInterface and
 * DictionaryInterface. Service exceptions in the type and entry saves are caught and returned as
 * error responses carrying the exception message.
 */
package cc.mirifen.sales.api.dictionary;

import cc.mirifen.framework.common.utils.exception.AuthorizeException;
import cc.mirifen.framework.common.utils.login.MallUserEntity;
import cc.mirifen.framework.common.utils.page.PageForm;
import cc.mirifen.framework.common.utils.string.StringUtils;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.api.BaseController;
import cc.mirifen.sales.api.DictionaryApi;
import cc.mirifen.sales.dto.dictionary.DictionayVo;
import cc.mirifen.sales.entity.dictionary.DictionaryEntity;
import cc.mirifen.sales.entity.dictionary.DictionaryTypeEntity;
import cc.mirifen.sales.iservice.dictionary.DictionaryInterface;
import cc.mirifen.sales.iservice.dictionary.DictionaryTypeInterface;

import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.validation.Valid;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.BindingResult;
import org.springframework.validation.ObjectError;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class DictionaryController extends BaseController implements DictionaryApi {

    @Autowired
    private DictionaryTypeInterface dictionaryTypeInterface;
    @Autowired
    private DictionaryInterface dictionaryInterface;

    /**
     * 获取分组
     */
    @Override
    public BaseJsonVo getDictionaryTypeList() throws AuthorizeException {
        this.getUser();
        List<DictionaryTypeEntity> ls = dictionaryTypeInterface.getDictionaryTypeList();
        // Prefixes each name with its type id on the returned objects, so type 3 named "Region" is
        // shown as "3:Region".
        ls.forEach(dictionaryTypeEntity -> {dictionaryTypeEntity.setTypeName(dictionaryTypeEntity.getDictionaryTypeId()+":"+dictionaryTypeEntity.getTypeName());});
        return BaseJsonVo.success(ls);
    }

    /**
     * 获取字典
     */
    @Override
    public BaseJsonVo getDictionaryList() throws AuthorizeException {
        this.getUser();
        return BaseJsonVo.success(dictionaryInterface.getDictionaryList());
    }

    @Override
    public BaseJsonVo saveDictionary(@Valid DictionayVo dictionayVo, BindingResult bindingResult) throws AuthorizeException {
        MallUserEntity user = this.getUser();
        // The body is logged before validation, so invalid requests are logged too.
        log.info("保存字典:{}",dictionayVo.toString());
        if(bindingResult.hasErrors()) {
            StringBuffer sb = new StringBuffer();
            // All validation messages are joined with no separator; two errors "a" and "b" come
            // back as "ab".
            for(ObjectError error : bindingResult.getAllErrors()) {
                sb.append(error.getDefaultMessage());
            }
            return BaseJsonVo.error(sb.toString());
        }
        // The creator id always comes from the logged-in user, replacing any value sent by the
        // client.
        dictionayVo.setCreateUserId(user.getUserId());
        return dictionaryInterface.save(dictionayVo);
    }

    @Override
    public BaseJsonVo saveDictionaryType(String typeName, String remark, Integer dictionaryTypeId) throws AuthorizeException {
        this.getUser();
        if(StringUtils.isEmpty(typeName)){
            return BaseJsonVo.paramError("请输入类型名称");
        }
        if(StringUtils.isEmpty(remark)){
            return BaseJsonVo.paramError("请输入类型备注");
        }
        // A null dictionaryTypeId is passed through to the service unchanged, which decides
        // between create and update.
        try{
            return BaseJsonVo.success(dictionaryTypeInterface.saveDictionaryType(dictionaryTypeId,typeName, remark));
        }catch (Exception e){
            return BaseJsonVo.error(e.getMessage());
        }
    }

    @Override
    public BaseJsonVo getDictionaryList(PageForm pageForm, Integer dictionaryTypeId) throws AuthorizeException {
        // Both null and 0 count as no type chosen; this check runs before the login check.
        if(dictionaryTypeId==null || dictionaryTypeId==0){
            return BaseJsonVo.paramError("请选择分组类型");
        }
        this.getUser();
        // Page number and size come straight from PageForm and go to the service, which returns a
        // PageHelper PageInfo.
        PageInfo<DictionaryEntity> pageInfo = dictionaryInterface.getDictionaryList(pageForm.getCurrentPage(),pageForm.getPageSize(),dictionaryTypeId);
        return BaseJsonVo.success(pageInfo);
    }

    @Override
    public BaseJsonVo saveDictionary(Integer dictionaryId,Integer dictionaryTypeId, String dictionaryKey, String dictionaryName, Integer sort, String remark, Integer status) throws AuthorizeException {
        this.getUser();
        if(dictionaryTypeId==null || dictionaryTypeId==0){
            return BaseJsonVo.paramError("请选择分组");
        }else if(StringUtils.isEmpty(dictionaryName)){
            return BaseJsonVo.paramError("请输入名称");
        }else if(sort==null){
            return BaseJsonVo.paramError("请输入排序");
        }

        // A missing status is stored as 0.
        if(status==null){
            status=0;
        }
        try {
            // A null or 0 id inserts a new entry under dictionaryTypeId. Any other id updates the
            // existing entry, and the update call takes no type id, so the entry keeps its current
            // type.
            if(dictionaryId==null || dictionaryId==0) {
                dictionaryInterface.saveDictionary(dictionaryTypeId, dictionaryKey, dictionaryName, sort, remark, status);
            }else{
                dictionaryInterface.updateDictionary(dictionaryId,dictionaryKey, dictionaryName, sort, remark, status);
            }
        }catch (Exception e){
            return BaseJsonVo.error(e.getMessage());
        }
        return BaseJsonVo.success("保存成功");
    }

    /**
     * dictionaryTypeId is a primitive int, so a missing value cannot arrive as null.
     */
    @Override
    public BaseJsonVo getDictionary(int dictionaryTypeId, String dictionaryKey) throws AuthorizeException {
        this.getUser();
        return BaseJsonVo.success(dictionaryInterface.getDictionary(dictionaryTypeId, dictionaryKey));
    }

    @Override
    public BaseJsonVo deleteDictionary(Integer dictionaryId) throws AuthorizeException {
        if(dictionaryId==null || dictionaryId==0){
            return BaseJsonVo.paramError("请选择配置");
        }
        this.getUser();
        return dictionaryInterface.deleteDictionary(dictionaryId);
    }

    public BaseJsonVo getAction() throws AuthorizeException {
        this.getUser();
        // dictionary type 52 holds the action names
        List<DictionaryEntity> validDictionaryList = dictionaryInterface.getValidDictionaryList(52);
        List<Map<String,String>> rtnList = new ArrayList<>();
        // Each entry becomes a key/name map with the key repeated in the name, e.g. key "A1" and
        // name "Call" give name "Call(A1)".
        validDictionaryList.forEach(dic->{
            Map<String,String> map = new HashMap<>();
            map.put("key",dic.getDictionaryKey());
            map.put("name",dic.getDictionaryName()+"("+dic.getDictionaryKey()+")");
            rtnList.add(map);
        });
        return BaseJsonVo.success(rtnList);
    }
}
