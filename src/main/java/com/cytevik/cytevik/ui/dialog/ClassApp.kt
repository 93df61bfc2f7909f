/*
 * Builds and shows the app's dialogs: a login prompt, a chat gift notice, a yes/no question and an
 * update prompt. Each method inflates its layout into a new Dialog, gives the window a transparent
 * background, wires the buttons and calls show(). A choice reaches the caller by navigation, by an
 * opened link or by a yesOrNo(true) call on the given exitInterface. Public flags record that the
 * login or update dialog has been shown.
 */
package com.cytevik.cytevik.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import java.util.Objects

import com.example.utilsmodule.R
import com.example.utilsmodule.UtilsNavigatorProvider
import com.example.utilsmodule.databinding.DialogShowGiftInChatBinding
import com.example.utilsmodule.databinding.LayoutExitModalBinding
import com.example.utilsmodule.exitInterface

public class ClassApp{
    /**
     * True from the moment DiaLogin shows its dialog until that dialog is dismissed.
     */
    var FlagDialogLogin = false
    var FlagDialogIntro = false
    /**
     * Set true when DiaUpdateApp shows its dialog, and its dismiss listener also sets true, so
     * nothing in this class sets it back to false.
     */
    var FlagDialogUpdateApp = false
    /**
     * When withTexts is false, buttonTxt and bodyTxt are ignored and the layout's own texts stay.
     */
    fun DiaLogin(activity: Activity,withTexts:Boolean,buttonTxt:String?,bodyTxt:String?) {
        val mDialog = Dialog(activity)
        val inflater = LayoutInflater.from(activity)
        val dialogView: View = inflater.inflate(R.layout.dia_login, null, false)
        mDialog.setContentView(dialogView)
        // Full screen width with height sized to content, and the transparent background leaves
        // only the inflated layout visible.
        Objects.requireNonNull(mDialog.window)
            ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnReSendCode = dialogView.findViewById<Button>(R.id.Longin_btn_Dia)!!
        val bodyTx = dialogView.findViewById<TextView>(R.id.BodyTxt)!!
        if(withTexts){
            btnReSendCode.setText(buttonTxt)
            bodyTx.setText(bodyTxt)
        }
        mDialog.setCancelable(true)
        // The tap closes the dialog, which clears FlagDialogLogin through the dismiss listener,
        // and opens the splash screen.
        btnReSendCode.setOnClickListener {
            mDialog.dismiss()
            UtilsNavigatorProvider.externalNavigator.navigateToSplashScreen(activity)

        }
       mDialog.show()
        // Set after show() but still catches every later dismissal, from the button or from a back
        // press, since the dialog is cancelable.
        mDialog.setOnDismissListener {
            FlagDialogLogin = false
        }
        FlagDialogLogin = true
    }
    /**
     * Callback contract with two no-argument actions, DeleteMethod and galleyMethod, which no
     * method in this class uses.
     */
    interface EditSku  {
         fun DeleteMethod()
        fun galleyMethod()

    }
    fun showDialogInChatPage(activity: Activity,senderName:String,receiverName:String
    ,clickOnItem:exitInterface) {
        val mDialog = Dialog(activity)
        val binding=DialogShowGiftInChatBinding.inflate(LayoutInflater.from(activity))
        mDialog.setContentView(binding.root)
        // Unlike the other dialogs, both dimensions fill the screen.
        Objects.requireNonNull(mDialog.window)
            ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mDialog.setCancelable(true)
        binding.receiverNameID.setText("\uD83C\uDF81✨ $receiverName ✨\uD83C\uDF81")
        binding.senderNameID.setText("این هدیه رو $senderName برات فرستاده، امیدوارم\n خوشت بیاد و لحظات خوبی رو برات بسازه.\n \uD83D\uDC99\uD83C\uDF80\"")
        // Reports acceptance through yesOrNo(true) without dismissing, so the dialog stays open
        // after the callback. Cancel only dismisses and sends no callback.
        binding.getGiftID.setOnClickListener {
            clickOnItem.yesOrNo(true)
            //نمایش نماید
        }
        binding.canselID.setOnClickListener {
            mDialog.dismiss()
            //نمایش ندهد
        }
       mDialog.show()
        mDialog.setOnDismissListener {
        }
    }
    /**
     * Only the yes path reaches the caller, after the dialog is dismissed. No just closes it.
     */
    fun allowToDo(activity: Activity,question:String
        ,clickOnItem:exitInterface) {
        val mDialog = Dialog(activity)
        val binding=LayoutExitModalBinding.inflate(LayoutInflater.from(activity))
        mDialog.setContentView(binding.root)
        Objects.requireNonNull(mDialog.window)
            ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        binding.BodyTxt.setText(question)
        binding.noButtonID.setOnClickListener {
            mDialog.dismiss()
        }
        binding.yesButtonID.setOnClickListener {
            mDialog.dismiss()
            clickOnItem.yesOrNo(true)
        }
        mDialog.show()
    }
    /**
     * With setCancelable(false) the user cannot close this dialog by back press or an outside tap.
     * The button opens url in whatever app handles ACTION_VIEW and leaves the dialog open.
     */
    fun DiaUpdateApp(activity: Activity,url:String) {
        val mDialog = Dialog(activity)
        val inflater = LayoutInflater.from(activity)
        val dialogView: View = inflater.inflate(R.layout.dia_login3, null, false)
        mDialog.setContentView(dialogView)
        Objects.requireNonNull(mDialog.window)
            ?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val btnReSendCode = dialogView.findViewById<Button>(R.id.Longin_btn_Dia)!!
        mDialog.setCancelable(false)
        btnReSendCode.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse(url)
            activity.startActivity(i)

        }
        mDialog.show()
        mDialog.setOnDismissListener {
            FlagDialogUpdateApp = true

        }
        FlagDialogUpdateApp = true
    }
}
