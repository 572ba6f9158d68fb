/*
 * Declares /dictionary endpoints to list dictionary types and entries, save types and entries,
 * read one entry and delete it. getDictionaryList and saveDictionary are each overloaded, and the
 * overloads are told apart by their distinct request paths rather than by name.
 */
package cc.mirifen.sales.api;

import cc.mirifen.framework.common.utils.exception.AuthorizeException;
import cc.mirifen.framework.common.utils.page.PageForm;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.sales.dto.dictionary.DictionayVo;

import org.springframework.validation.BindingResult;
import org.springframework.web.bind.annotation.RequestMapping;

@RequestMapping("/dictionary")
public interface DictionaryApi {

    /**
     * 获取字典类型列表
     */
    @RequestMapping("/getDictionaryTypeList")
    BaseJsonVo getDictionaryTypeList() throws AuthorizeException;


    /**
     * 获取字典列表
     */
    @RequestMapping("/getDictionaryList")
    BaseJsonVo getDictionaryList() throws AuthorizeException;


    /**
     * 保存字典
     */
    @RequestMapping("/saveDictionary")
    BaseJsonVo saveDictionary(DictionayVo dictionayVo, BindingResult br) throws AuthorizeException;


    /**
     * 保存字典类型
     */
    @RequestMapping("/saveDictionaryType")
    BaseJsonVo saveDictionaryType(String typeName,String code,Integer id) throws AuthorizeException;



    /**
     * Takes a PageForm and a typeId; it shares its Java name with the parameterless
     * getDictionaryList but is served at /dictionary/getValidDictionaryList.
     */
    @RequestMapping("/getValidDictionaryList")
    BaseJsonVo getDictionaryList(PageForm pageForm, Integer typeId) throws AuthorizeException;

    /**
     * Takes each field as its own parameter, unlike the DictionayVo overload, so no BindingResult
     * collects errors here.
     */
    @RequestMapping("/updateOrSaveDictionary")
    BaseJsonVo saveDictionary(Integer id, Integer typeId,String typeCode,String code,Integer status,String newProvinceRemark,Integer orderNum) throws AuthorizeException;

    /**
     * id is a primitive int, so unlike the Integer ids elsewhere it cannot bind to null, and a
     * request without it fails.
     */
    @RequestMapping("/getDictionary")
    BaseJsonVo getDictionary(int id,String noType) throws AuthorizeException;

    /**
     * Deletes by a boxed Integer id, which stays null when the request omits it.
     */
    @RequestMapping("/deleteDictionary")
    BaseJsonVo deleteDictionary(Integer id) throws AuthorizeException;


}
