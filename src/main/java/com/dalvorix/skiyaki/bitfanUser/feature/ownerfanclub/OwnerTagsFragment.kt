/*
 * Edits a list of tags: the starting tags fill a tag container, recommended tags appear as chips,
 * and typed text becomes a tag on a comma or the Enter key. Every entry path goes through addTag,
 * which ignores empty and duplicate tags and always clears the text field. Save passes the
 * container's current tags to the registered listener, then close drops the listener and clears
 * the back stack.
 */
package com.dalvorix.skiyaki.bitfanUser.feature.ownerfanclub

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import app.article3.ListInjector
import base.BaseFragment
import co.lujun.androidtagview.TagView
import app.binding3.ChipBinding
import app.binding3.TagSearchBinding
import app.common.util.scrollToBottom
import ui.clearBackStack
import ui.setClickAction

class OwnerTagsFragment : BaseFragment() {

    private lateinit var binding: TagSearchBinding
    /**
     * Set through setListener before save is pressed; it is null again after close, so a later
     * save delivers nothing.
     */
    private var listener: ListInjector? = null

    companion object {
        private const val BUNDLE_TAGS: String = "tags"
        private const val BUNDLE_RECOMMEND_TAGS: String = "recommend_tags"

        fun newInstance(
            tags: List<String>,
            recommendTags: List<String>
        ): OwnerTagsFragment {
            // The lists are copied into ArrayLists so the getters below can read them back with
            // getStringArrayList.
            val bundle = bundleOf(
                BUNDLE_TAGS to ArrayList(tags),
                BUNDLE_RECOMMEND_TAGS to ArrayList(recommendTags),
            )
            return OwnerTagsFragment().apply { arguments = bundle }
        }
    }

    /**
     * Both getters re-read the arguments on each access; a missing key yields an empty list, and
     * requireArguments throws if the fragment has no arguments.
     */
    private val recommendTags: List<String>
        get() = requireArguments().getStringArrayList(BUNDLE_RECOMMEND_TAGS)?.toList() ?: listOf()

    private val tags: List<String>
        get() = requireArguments().getStringArrayList(BUNDLE_TAGS)?.toList() ?: listOf()

    /**
     * Example: the field holds "rock," so "rock" arrives here and is added once; a second "rock"
     * is skipped, but the field is still cleared.
     */
    private fun addTag(tag: String) {
        if (tag.isEmpty()) {
            binding.textTag.text!!.clear()
            return
        }

        if (!binding.tagContainer.tags.any { it == tag }) {
            binding.tagContainer.g(tag)
            binding.scrollView.scrollToBottom()
        }
        binding.textTag.text!!.clear()
    }

    private val tagClickListener = object : TagView.OnTagClickListener {
        override fun a(position: Int, text: String) = Unit

        override fun c(position: Int, text: String) = Unit

        // Tapping a tag's cross removes it by position, and the other tag callbacks do nothing.
        override fun onTagCrossClick(position: Int) {
            binding.tagContainer.v(position)
        }

        override fun d(position: Int, text: String) = Unit
    }

    fun setListener(listener: ListInjector) {
        this.listener = listener
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = TagSearchBinding.inflate(inflater, container, false)

        binding.tagContainer.setTags(tags)
        binding.tagContainer.setOnTagClickListener(tagClickListener)

        // Each chip's id is its index in the recommended list, and tapping a chip twice still adds
        // its tag only once because addTag skips duplicates.
        recommendTags.forEachIndexed { index, recommendTag ->
            val chip = ChipBinding.inflate(LayoutInflater.from(requireContext()))
            chip.chip.id = index
            chip.chip.text = recommendTag
            chip.chip.setOnClickListener { addTag(recommendTag) }
            binding.chipGroup.addView(chip.root)
        }

        binding.textTag.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // A typed comma commits everything before it as a tag
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Only the last character is dropped, so "rock," gives "rock". Clearing the field
                // in addTag fires this callback again with empty text, which has no comma and
                // stops there.
                if (s.toString().contains(",")) {
                    addTag(s.toString().dropLast(1))
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Android sends both key-down and key-up here; the second call finds the field already
        // cleared, so addTag returns early.
        binding.textTag.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                addTag(binding.textTag.text.toString())
                true
            } else {
                false
            }
        }

        binding.backButton.setClickAction { close() }
        binding.saveButton.setClickAction {
            // The container's current tags, with any crossed-out ones already removed, are what
            // the listener receives.
            listener?.injectList(binding.tagContainer.tags)
            close()
        }

        return binding.root
    }

    override fun K0() {
        clearBackStack()
        super.K0()
    }

    override fun Z0() {
        super.Z0()
        binding.textTag.requestFocus()
    }

    override fun a1() {
        clearBackStack()
        super.a1()
    }

    /**
     * Both back and save end here, and the listener is cleared first so it cannot fire after the
     * fragment closes.
     */
    override fun close() {
        listener = null
        clearBackStack()
        super.close()
    }
}
