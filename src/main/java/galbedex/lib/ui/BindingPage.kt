package galbedex.lib.ui

//需要绑定实体类的接口
interface BindingPage<VM: BaseViewModel> {

    //布局id
    val layoutId: Int

    //ViewModel的 Class
    val viewModelClass: Class<VM>
}
