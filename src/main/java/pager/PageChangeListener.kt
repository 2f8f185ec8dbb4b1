package pager

import androidx.viewpager2.widget.ViewPager2

/** Hands the index of each newly selected page of a ViewPager2 to [onPageSelected]. */
class PageChangeListener(private val onPageSelected: (Int) -> Unit) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        onPageSelected.invoke(position)
    }
}
