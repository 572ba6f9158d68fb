/*
 * Manages products and product categories: the save methods insert, update or delete a row
 * depending on the id and status sent in, while the list methods page rows with PageHelper and
 * turn each entity into a view object carrying names looked up from the category table and from
 * the ERP sale-price service. Product saves also query that ERP service by barcode to fill type,
 * customer and name fields. getErpProductList merges the ERP price lists for two fixed identifiers
 * into one list.
 */
package cc.mirifen.sales.service.product;

import cc.mirifen.framework.common.enums.sql.SqlLikeEnum;
import cc.mirifen.framework.common.utils.jqgridData.JqGridData;
import cc.mirifen.framework.common.utils.page.PageForm;
import cc.mirifen.framework.common.utils.sql.SqlUtils;
import cc.mirifen.framework.common.utils.string.StringUtils;
import cc.mirifen.framework.common.vo.BaseJsonVo;
import cc.mirifen.framework.core.baseclass.BaseService;
import cc.mirifen.sa.entity.price.vo.SalePriceVO;
import cc.mirifen.sales.apiinvoke.bd.ErpProductInvoke;
import cc.mirifen.sales.apiinvoke.sa.ErpSalePriceInvoke;
import cc.mirifen.sales.dao.product.ProductCategoriesMapper;
import cc.mirifen.sales.dao.product.ProductsMapper;
import cc.mirifen.sales.dto.product.ProductCategoriesDto;
import cc.mirifen.sales.dto.product.ProductsDto;
import cc.mirifen.sales.entity.product.ProductCategoriesEntity;
import cc.mirifen.sales.entity.product.ProductCategoriesVo;
import cc.mirifen.sales.entity.product.ProductsEntity;
import cc.mirifen.sales.entity.product.ProductsVo;
import cc.mirifen.sales.iservice.product.ProductsInterface;

import com.github.pagehelper.Page;
import com.github.pagehelper.PageHelper;
import com.github.pagehelper.PageInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Resource;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class ProductsService extends BaseService<ProductsEntity, Integer> implements ProductsInterface {

    @Resource
    private ProductsMapper productsMapper;

    @Resource
    private ProductCategoriesMapper productCategoriesMapper;

    @Autowired
    ErpProductInvoke erpProductInvoke;

    @Autowired
    ErpSalePriceInvoke erpSalePriceInvoke;

    @Override
    public BaseJsonVo save(ProductsDto productsDto) {
        // An id of 0 counts as no id, so a form that sends 0 for a new product ends up on the
        // insert path below.
        if (Objects.equals(productsDto.getProductId(), 0)) {
            productsDto.setProductId(null);
        }
        ProductsEntity entity = new ProductsEntity();
        //判断是否是erp系统的商品
        if(StringUtils.isNotEmpty(productsDto.getCbarcode())){
            // The ERP lookup passes an empty first argument and the barcode; only the first
            // returned row is used, and an empty result leaves these fields unset.
            JqGridData<SalePriceVO> jqGridData = erpSalePriceInvoke.getSalePriceList("", productsDto.getCbarcode());
            if (jqGridData.getRows().size()>0) {
                SalePriceVO salePriceVO = jqGridData.getRows().get(0);
                // ERP type 1 keeps product type 1 and any other type value becomes 2, so type 3
                // gives 2.
                entity.setProductType(salePriceVO.getType()==1?1:2);
                entity.setCustomerCode(salePriceVO.getCustomerCode());
                entity.setCustomerId(salePriceVO.getCustomerId());
                entity.setProductName(salePriceVO.getMaterialName());
            }
        }
        if (productsDto.getProductId() == null) {
            BeanUtils.copyProperties(productsDto, entity);
            // The creation time is stamped after the copy so that a same-named form property
            // cannot replace it.
            entity.setCreateTime(new Date());
            productsMapper.insert(entity);
        } else {
            // On an existing product, status 0 removes the row outright instead of storing the
            // status, and returns before any update runs.
            if (Objects.equals(productsDto.getProductStatus(), 0)) {
                productsMapper.deleteByPrimaryKey(productsDto.getProductId());
                return BaseJsonVo.success("删除成功");
            }
            // The stored row is loaded, the form fields are copied onto it and the update time is
            // stamped before it is written back.
            entity = productsMapper.selectByPrimaryKey(productsDto.getProductId());
            BeanUtils.copyProperties(productsDto, entity);
            entity.setUpdateTime(new Date());
            productsMapper.updateByPrimaryKeySelective(entity);
        }
        return BaseJsonVo.success("保存成功");
    }

    @Override
    public BaseJsonVo getProductList(PageForm pageForm,ProductsDto productsDto) {
        // startPage holds paging and the create_time DESC order for the next query run on this
        // thread, so getList must be the very next mapper call; the returned Page is filled with
        // that query's rows and total.
        Page<ProductsEntity> page = PageHelper.startPage(pageForm.getCurrentPage(), pageForm.getPageSize(), " create_time DESC ");
        ProductsEntity productsEntity=new ProductsEntity();
        // The list returned here is not read; the rows are taken from page below.
        productsMapper.getList(productsEntity);
        // With no matching rows this PageInfo goes back empty, with neither total nor list set.
        PageInfo<ProductsVo> pageInfo = new PageInfo();
        if (page.getTotal() > 0) {
            // Each row can cost one category query and one ERP call when those fields are set, so
            // a page of 20 can make up to 40 lookups.
            List<ProductsVo> result = page.toPageInfo().getList().stream().map(item -> {
                ProductsVo productsVo=new ProductsVo();
                BeanUtils.copyProperties(item,productsVo);
                if (item.getCategoryId() != null) {
                    // A category id with no matching row gives a null category name rather than an
                    // error.
                    ProductCategoriesEntity productCategoriesEntity = productCategoriesMapper.selectByPrimaryKey(item.getCategoryId());
                    productsVo.setCategoryName(productCategoriesEntity == null ? null : productCategoriesEntity.getCategoryName());
                }
                if(StringUtils.isNotEmpty(item.getCbarcode())){
                    JqGridData<SalePriceVO> jqGridData=erpSalePriceInvoke.getSalePriceList("", item.getCbarcode());
                    if (jqGridData.getRows().size()>0) {
                        productsVo.setErpProductName(jqGridData.getRows().get(0).getMaterialName());
                    }
                }
                //设置商品状态
                if(productsVo.getProductStatus()!=null){
                    // Status 0 and 1 get their own labels, any other value gets the unknown label,
                    // and a null status leaves the label unset.
                    switch (productsVo.getProductStatus()) {
                        case 0: productsVo.setProductStatusName("下架");break;
                        case 1: productsVo.setProductStatusName("上架");break;
                        default: productsVo.setProductStatusName("未知");
                    }
                }
                return productsVo;
            }).collect(Collectors.toList());
            pageInfo.setTotal(page.getTotal());
            pageInfo.setList(result);
        }
        return BaseJsonVo.success(pageInfo);
    }

    @Override
    public BaseJsonVo<JqGridData<SalePriceVO>> getErpProductList(){
        List<SalePriceVO> list=new ArrayList<>();
        // Each call passes a fixed first argument and an empty barcode; rows from the first call
        // come before those of the second, and a null response is skipped.
        JqGridData<SalePriceVO> jqGridData1=erpSalePriceInvoke.getSalePriceList("1462729589255966720", "");
        JqGridData<SalePriceVO> jqGridData2=erpSalePriceInvoke.getSalePriceList("1644231408075018240", "");
        if (jqGridData1!=null){
            list.addAll(jqGridData1.getRows());
        }
        if (jqGridData2!=null){
            list.addAll(jqGridData2.getRows());
        }
        return BaseJsonVo.success(list);
    }

    @Override
    public BaseJsonVo saveProductCategory(ProductCategoriesDto productCategoriesDto) {
        logger.info("saveProductCategory:{}",productCategoriesDto.toString());
        // As with products, a category id of 0 is treated as a new category.
        if (Objects.equals(productCategoriesDto.getCategoryId(), 0)) {
            productCategoriesDto.setCategoryId(null);
        }
        ProductCategoriesEntity entity=null;
        if (productCategoriesDto.getCategoryId() == null) {
            entity=new ProductCategoriesEntity();
            BeanUtils.copyProperties(productCategoriesDto, entity);
            entity.setCreateTime(new Date());
            productCategoriesMapper.insert(entity);
        } else {
            // Status 0 on an existing category deletes it and returns before any update.
            if (Objects.equals(productCategoriesDto.getStatus(), 0)) {
                productCategoriesMapper.deleteByPrimaryKey(productCategoriesDto.getCategoryId());
                return BaseJsonVo.success("删除成功");
            }
            // Load the stored row, overlay the form fields, stamp the update time, then write it
            // back.
            entity = productCategoriesMapper.selectByPrimaryKey(productCategoriesDto.getCategoryId());
            BeanUtils.copyProperties(productCategoriesDto, entity);
            entity.setUpdateTime(new Date());
            productCategoriesMapper.updateByPrimaryKeySelective(entity);
        }
        return BaseJsonVo.success("保存成功");
    }

    @Override
    public BaseJsonVo getProductCategoryList(PageForm pageForm, ProductCategoriesDto productCategoriesDto) {
        Page<ProductCategoriesEntity> page = PageHelper.startPage(pageForm.getCurrentPage(), pageForm.getPageSize(), " create_time DESC ");
        ProductCategoriesEntity productCategoriesEntity=new ProductCategoriesEntity();
        // A blank name adds no condition; otherwise SqlUtils turns it into a LIKE pattern in
        // sqlLike_All mode before it reaches getList.
        if(StringUtils.isNotBlank(productCategoriesDto.getCategoryName())){
            productCategoriesEntity.setCategoryName(SqlUtils.sqlLike(productCategoriesDto.getCategoryName(), SqlLikeEnum.sqlLike_All));
        }
        productCategoriesMapper.getList(productCategoriesEntity);
        PageInfo<ProductCategoriesVo> pageInfo = new PageInfo();
        if (page.getTotal() > 0) {
            List<ProductCategoriesVo> result = page.toPageInfo().getList().stream().map(item -> {
                ProductCategoriesVo productCategoriesVo=new ProductCategoriesVo();
                //设置父级分类名称
                if(item.getParentId()!=null){
                    ProductCategoriesEntity parentEntity=productCategoriesMapper.selectByPrimaryKey(item.getParentId());
                    productCategoriesVo.setParentCategoryName(parentEntity == null ? null : parentEntity.getCategoryName());
                }
                BeanUtils.copyProperties(item,productCategoriesVo);
                return productCategoriesVo;
            }).collect(Collectors.toList());
            pageInfo.setTotal(page.getTotal());
            pageInfo.setList(result);
        }
        return BaseJsonVo.success(pageInfo);
    }
}
