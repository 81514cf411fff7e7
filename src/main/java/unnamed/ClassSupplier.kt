package unnamed

/**
 * 获取 class 的接口
 */
interface ClassSupplier : kotlin.reflect.KDeclarationContainer {
    /**
     * 返回 [Class]
     */
    val classType: Class<*>?
}
