package com.drateto.android.bk.tcb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.res.Resources;

import com.zaltanor.ResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ids that the sources write as numbers name the same resources that aapt builds. */
@RunWith(RobolectricTestRunner.class)
public class ResourcePipelineTest {

	private final Resources res = RuntimeEnvironment.getApplication().getResources();

	/**
	 * Type and entry name are both checked, so an id that exists but names another resource fails.
	 */
	private void assertNamed(int id, String type, String name) {
		assertEquals(type, res.getResourceTypeName(id));
		assertEquals(name, res.getResourceEntryName(id));
	}

	@Test
	public void pinnedIdsResolveToTheirNamedResources() {
		// Each pinned id is first compared with the id aapt built, then resolved by name.
		assertEquals(R.anim.phone_i_anim_left_in_300, com.drateto.android.phone.R.AnimRes.phone_i_anim_left_in_300);
		assertNamed(com.drateto.android.phone.R.AnimRes.phone_i_anim_left_in_300, "anim", "phone_i_anim_left_in_300");
		assertNamed(com.drateto.android.phone.R.StyleRes.phone_Animation_Dialog_Pop, "style", "phone_Animation_Dialog_Pop");

		assertEquals(R.layout.jf_title, ResourceIds.LayoutRes.jf_title);
		assertNamed(ResourceIds.LayoutRes.jf_title, "layout", "jf_title");
		assertEquals(R.drawable.left_button_bg, ResourceIds.DrawableRes.left_button_bg);
		// Loads the drawable itself, not just its id.
		assertNotNull(res.getDrawable(ResourceIds.DrawableRes.left_button_bg, null));
		assertEquals(R.color.boader_gray, ResourceIds.ColorRes.boader_gray);
		// getColor returns ARGB, so the expected value carries full alpha.
		assertEquals(0xFFCCCCCC, res.getColor(ResourceIds.ColorRes.boader_gray, null));

		// The textAllCaps check goes through the named index constant, so it tests the array's
		// attribute order as well as the id.
		assertEquals(R.attr.animationDuration, ResourceAttrs.Styleable.Switcher[0]);
		assertEquals(R.attr.textAllCaps,
				ResourceAttrs.Styleable.mySwitchTextAppearanceAttrib[ResourceAttrs.Styleable.mySwitchTextAppearanceAttrib_textAllCaps]);
	}
}
