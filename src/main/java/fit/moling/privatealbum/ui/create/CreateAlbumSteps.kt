/*
 * Supplies the two pages of album creation and wires their buttons. Step one's button only moves
 * to page 1; step two's button asks its view model to create the album. Both fragments take their
 * view models from the activity, so the password typed on page 0 is still there when page 1
 * compares against it. On success the success screen opens and the host activity finishes; on
 * refusal the pager returns to page 0.
 */
package fit.moling.privatealbum.ui.create

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import fit.moling.privatealbum.databinding.CreateAblumStep1FragmentBinding
import fit.moling.privatealbum.databinding.CreateAblumStep2FragmentBinding
import fit.moling.privatealbum.util.ActivityNavigator

/**
 * The two steps of creating an album, as the pages of the host's view pager. Both steps share
 * the host's view models.
 */
class CreateAlbumPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = 2

    /**
     * Builds a new fragment per call. The adapter asks only for a position it has not yet added
     * and reuses that fragment afterwards.
     */
    override fun getItem(position: Int): Fragment = if (position == 0) CreateAlbumStep1Fragment() else CreateAlbumStep2Fragment()
}

/**
 * The fragment's view sits directly in the ViewPager, so its parent is the pager. This must be
 * called while the view exists, or requireView throws.
 */
private fun Fragment.showPage(page: Int) {
    (requireView().parent as ViewPager).currentItem = page
}

class CreateAlbumStep1Fragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CreateAblumStep1FragmentBinding.inflate(inflater, container, false)
        // Tied to the view's lifecycle, so the layout stops following live data once the page's
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = ViewModelProvider(requireActivity()).get(CreateAlbumStep1ViewModel::class.java)
        // Nothing is checked before moving on; the passwords are compared only in step two.
        binding.createButton.setOnClickListener { showPage(1) }
        return binding.root
    }
}

class CreateAlbumStep2Fragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = CreateAblumStep2FragmentBinding.inflate(inflater, container, false)
        val viewModel = ViewModelProvider(requireActivity()).get(CreateAlbumStep2ViewModel::class.java)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel
        binding.nextButton.setOnClickListener { v ->
            val step1 = ViewModelProvider(requireActivity()).get(CreateAlbumStep1ViewModel::class.java)
            // step1 is fetched at click time and is the same instance page 0 uses, since both come
            // from the activity's store. On refusal the pager goes back to page 0.
            viewModel.create(v, step1, { album ->
                ActivityNavigator.openCreateAlbumSuccess(requireActivity(), album)
                // Finishing the host removes the creation screen, so back from the success screen
                // does not return here.
                requireActivity().finish()
            }, { showPage(0) })
        }
        return binding.root
    }
}
