/*
 * Robolectric tests check the generated R class against the packaged app: the manifest label, icon
 * and theme, that every resource id maps back to its type and name, that layouts inflate with
 * every view id, and that ad attributes are read from an attribute set.
 */
package com.Alberel.AlberelLollipop;

import static org.junit.Assert.*;

import android.app.Application;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest
{
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void appStarts()
	{
		var info = app.getApplicationInfo();
		assertEquals("AlberelLollipop", info.loadLabel(app.getPackageManager()));
		assertEquals(R.drawable.app_icon, info.icon);
		assertEquals(R.style.UnityThemeSelector, info.theme);
	}

	@Test
	public void everyIdNamesItsResource() throws Exception
	{
		int count = 0;
		for (Class<?> type : R.class.getClasses())
			for (Field field : type.getFields())
				if (field.getType() == int.class && type != R.styleable.class)
				{
					// Styleable fields are skipped because they hold indexes into attribute
					// arrays, not resource ids.
					int id = field.getInt(null);
					assertEquals(type.getSimpleName(), app.getResources().getResourceTypeName(id));
					// Entry names containing dots appear with underscores in field names, so the
					// dots are replaced before comparing.
					assertEquals(field.getName(), app.getResources().getResourceEntryName(id).replace('.', '_'));
					count++;
				}
		// Pinning the total makes any added or removed resource fail this test.
		assertEquals(47, count);
	}

	@Test
	public void layoutsInflateWithTheirViews() throws Exception
	{
		FrameLayout parent = new FrameLayout(app);
		for (Field layout : R.layout.class.getFields())
			LayoutInflater.from(app).inflate(layout.getInt(null), parent);
		// All layouts are inflated into one parent first, so each id only needs to appear in some
		// layout.
		for (Field id : R.id.class.getFields())
			assertNotNull(parent.findViewById(id.getInt(null)));
	}

	@Test
	public void adsAttrsReadFromAttributeSet()
	{
		var a = app.obtainStyledAttributes(Robolectric.buildAttributeSet().addAttribute(R.attr.adSize, "a")
				.addAttribute(R.attr.adSizes, "b").addAttribute(R.attr.adUnitId, "c").build(), R.styleable.AdsAttrs);
		// Concatenating checks all three attributes in order: "a", "b" and "c" give "abc".
		assertEquals("abc", a.getString(R.styleable.AdsAttrs_adSize) + a.getString(R.styleable.AdsAttrs_adSizes)
				+ a.getString(R.styleable.AdsAttrs_adUnitId));
	}
}
