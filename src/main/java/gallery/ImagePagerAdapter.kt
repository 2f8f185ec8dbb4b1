package gallery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.bumptech.glide.Glide
import com.mobile.whitelabel.databinding.ItemImagePropertyBinding
import com.tenantcloud.tenant.R

/**
 * The photo pager of a listing: one page per image URL, each loaded with Glide. A tap on a page
 * calls onEvent with its position (the details screen opens the gallery).
 */
class ImagePagerAdapter(
    private val images: List<String?>,
    private val onEvent: (Int) -> Unit,
) : PagerAdapter() {

    override fun getCount(): Int = images.size

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val binding = ItemImagePropertyBinding.inflate(LayoutInflater.from(container.context), container, false)
        Glide.with(binding.image)
            .load(images[position])
            .placeholder(R.drawable.ic_placeholder)
            .error(R.drawable.ic_placeholder)
            .into(binding.image)
        binding.root.setOnClickListener { onEvent(position) }
        container.addView(binding.root)
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        container.removeView(`object` as View)
    }
}
