package cc.mirifen.bd.entity.vo;

/**
 * Stand-in for the bd service's ERP material class; the code only names the type.
 */
public class MaterialClassVO {
}
