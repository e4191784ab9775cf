package fit.moling.privatealbum.entity

import androidx.annotation.DrawableRes

/**
 * One entry of the mine screen's settings grid: its icon and its title.
 */
class SettingItem(@DrawableRes val resId: Int, val title: String)
