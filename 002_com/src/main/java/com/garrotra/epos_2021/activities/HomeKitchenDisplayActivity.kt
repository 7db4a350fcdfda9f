/*
 * Hosts the kitchen order display in its fragment area, with a one-item side menu and two logout
 * buttons. onCreate first binds the views, click listeners and menu adapter through initView, then
 * places EposOrderKitchenDisplay in nav_host_fragment. Each logout button opens the same
 * confirmation dialog. The llLogout card clears the signed-in staff user after a logout request to
 * the server. The tvRestaurantLogout view hands the admin logout to UploadOrdersActivity.
 */
package com.garrotra.epos_2021.activities

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.garrotra.R
import com.garrotra.epos_2021.MyApp
import com.garrotra.epos_2021.adapters.KitchenCopyMenuAdapter
import com.garrotra.epos_2021.fragment.EposOrderKitchenDisplay
import com.garrotra.epos_2021.models.RecyclerMenuItem
import com.garrotra.epos_2021.network.ApiEndPoints
import org.json.JSONObject

class HomeKitchenDisplayActivity : AppCompatActivity(), View.OnClickListener {

    private var myApp = MyApp.getInstance()
    /**
     * Taken from the app singleton when the activity is constructed; its stored user and tokens
     * are what performUserLogout reads and doUserLogout clears.
     */
    private var myPreferences = myApp.myPreferences

    /**
     * Backing list for the side menu adapter; initMenuAdapter appends to it, so each call adds
     * another Home entry.
     */
    var listOfMenu = arrayListOf<RecyclerMenuItem>()
    private lateinit var kitchenCopyMenuAdapter: KitchenCopyMenuAdapter

    private lateinit var rvLeftMenu: RecyclerView
    private lateinit var llLogout: CardView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_kitchen_display)
        // Must run before anything touches rvLeftMenu or llLogout, since both are lateinit and
        // throw if read unset.
        initView()
        loadData()

        changeFragment(EposOrderKitchenDisplay())
    }

    private fun changeFragment(fragment: Fragment) {
        // Any exception from the transaction is printed and swallowed, for example commit after
        // state is saved throwing IllegalStateException, so the fragment area can stay empty
        // without a crash.
        try {
            val transaction = supportFragmentManager.beginTransaction()
            transaction.replace(R.id.nav_host_fragment, fragment)
            transaction.commit()
            invalidateOptionsMenu()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun loadData() {

    }

    private fun initMenuAdapter() {
        val menu = RecyclerMenuItem()
        menu.title = "Home"
        menu.drawable = R.drawable.ic_baseline_dashboard_24
        listOfMenu.add(menu)
        kitchenCopyMenuAdapter =
            KitchenCopyMenuAdapter(
                listOfMenu,
            ) {
                // The click lambda ignores which row was tapped, since the list holds only the
                // Home item.
                finish() // Home: back to the home screen that opened the kitchen display
            }
        rvLeftMenu.adapter = kitchenCopyMenuAdapter
    }

    private fun initView() {
        rvLeftMenu = findViewById<RecyclerView>(R.id.rvLeftMenu)
        llLogout = findViewById<CardView>(R.id.llLogout)
        // Listeners and the adapter need the views found above, so these two calls must follow
        // findViewById.
        setListener()
        initMenuAdapter()
    }

    private fun setListener() {
        llLogout.setOnClickListener(this)
        findViewById<View>(R.id.tvRestaurantLogout).setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        // A null view or any other id matches no branch and does nothing; the card path is the
        // staff logout and the restaurant text path is the admin logout.
        when (p0?.id) {
            R.id.llLogout -> {
                askForLogout(false)
            }
            R.id.tvRestaurantLogout -> {
                askForLogout(true)
            }
        }
    }

    private fun askForLogout(isAdmin: Boolean) {
        try {
            var instanceConfirmationDialog =
                myApp.getInstanceConfirmationDialog(
                    "Logout",
                    "Are you sure you want to logout?",
                    1,
                    "Confirm",
                    "Cancel"
                )
            instanceConfirmationDialog.show(supportFragmentManager, "logout")
            // Only a String result equal to "confirm", ignoring case, continues; any other
            // dismissal value, such as a cancel, leaves the user signed in.
            instanceConfirmationDialog.setDialogDismissListener {
                if (it is String && it.equals("confirm", true)) {
                    Log.e("isAdmin",""+isAdmin)
                    if (isAdmin) {
                        logoutFromApp()
                    } else {
                        performUserLogout()
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun logoutFromApp() {
        try {
            // Request code 6 is passed, but this activity finishes right after starting the upload
            // screen, so the rest of the admin logout runs there.
            startActivityForResult(
                Intent(this, UploadOrdersActivity::class.java).putExtra("admin_logout", true),
                6
            )
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun performUserLogout() {
        try {
            val user = myPreferences.loggedInUser
            val userId: String = user.id
            // The URL is users + user id + user_logout; success, a network error and a thrown
            // exception, such as a missing stored user, all end in doUserLogout, so local logout
            // never waits on the server.
            AndroidNetworking.get(ApiEndPoints.users + userId + ApiEndPoints.user_logout)
                .build()
                .getAsJSONObject(object : JSONObjectRequestListener {
                    override fun onResponse(response: JSONObject) {
                        doUserLogout()
                    }

                    override fun onError(anError: ANError) {
                        anError.printStackTrace()
                        doUserLogout()
                    }
                })
        } catch (e: Exception) {
            doUserLogout()
            e.printStackTrace()
        }
    }

    private fun doUserLogout() {
        try {
            // Clears the saved user and both tokens before returning to the splash screen and
            // closing this activity.
            myPreferences.saveLoggedInUser(null)
            myPreferences.saveUserTokens(null, null)
            startActivity(Intent(this@HomeKitchenDisplayActivity, SplashActivity::class.java))
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
