/*
 * Supplies the two pages of the main pager: the main list page and the settings page.
 */
package org.lanriza.pdf.scanner.document.scan.ui.activities.main

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import org.lanriza.pdf.scanner.document.scan.ui.fragments.MainFragment
import org.lanriza.pdf.scanner.document.scan.ui.fragments.SettingPageFragment

class MainAdapter(activity: AppCompatActivity): FragmentStateAdapter(activity) {


    override fun getItemCount(): Int  = 2

    /**
     * Only position 0 yields MainFragment; position 1, and any other value, yields the settings
     * fragment.
     */
    override fun createFragment(position: Int): Fragment {
        return if(position == 0){
            MainFragment()
        } else {
            SettingPageFragment()
        }
    }
}
