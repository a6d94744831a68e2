/*
 * Last identification step: reads and checks the name and ID number, then stores them on the host
 * activity next to the photo paths and house fields the earlier steps left there. It sends all of
 * it in one upload through the base fragment's uploadAuFile. The posting dialog stays up until one
 * of the two upload callbacks dismisses it. Success hands off to AuthenticationActivity and closes
 * the step activity; failure only shows the message, so the user can submit again.
 */
package pelvevio.zpchat.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import pelvevio.zpchat.R;
import pelvevio.zpchat.activity.login.AuthenticationActivity;
import pelvevio.zpchat.network.Response;
import pelvevio.zpchat.util.StringUtil;

/**
 * Step 5: name and ID number, then the upload of everything the steps collected
 * (ZygwIdentification). On success the status page opens in the "under review" state.
 */
public class AuStep5Fragment extends AuBaseFragment implements View.OnClickListener {

    private EditText nameEt;
    private EditText nameCodeEt;

    public AuStep5Fragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_au_step5, container, false);
        nameEt = view.findViewById(R.id.au_step5_name_et);
        nameCodeEt = view.findViewById(R.id.au_step5_code_et);
        view.findViewById(R.id.au_step5_submit_tv).setOnClickListener(this);
        return view;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skips the title while auStepActivity is still null, so it is set only once the host is
        // known.
        if (isVisibleToUser && auStepActivity != null) {
            auStepActivity.setActionBarTitle("身份认证");
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.au_step5_submit_tv) {
            submit();
        }
    }

    private void submit() {
        // Both values are trimmed before they are checked and stored, so surrounding spaces never
        // reach the upload.
        String name = nameEt.getText().toString().trim();
        String nameCode = nameCodeEt.getText().toString().trim();
        // The name is checked before the ID number; the first empty one shows its prompt and stops
        // the submit with nothing stored.
        if (StringUtil.isEmpty(name)) {
            Toast.makeText(auStepActivity, "请输入姓名", Toast.LENGTH_LONG).show();
            return;
        }
        if (StringUtil.isEmpty(nameCode)) {
            Toast.makeText(auStepActivity, "请输入身份证号", Toast.LENGTH_LONG).show();
            return;
        }
        auStepActivity.name = name;
        auStepActivity.nameCode = nameCode;
        // Parts HeadPortrait, IdentityCard, BusinessCard, then the queries PersonalCardID,
        // PersonalNsme, HouseId, HouseType, in the order the network manager takes them.
        uploadAuFile(auStepActivity.headFilePath, auStepActivity.cardFilePath, auStepActivity.businessFilePath,
                auStepActivity.nameCode, auStepActivity.name, auStepActivity.houseId, auStepActivity.houseType);
        auStepActivity.showPostingDialog();
    }

    @Override
    public void uploadAuFileSuccess(Response response) {
        auStepActivity.dismissPostingDialog();
        Toast.makeText(auStepActivity, response.getResult(), Toast.LENGTH_LONG).show();
        Intent intent = new Intent(auStepActivity, AuthenticationActivity.class);
        intent.putExtra("status", 2);
        startActivity(intent);
        // Finishing the step activity after starting the status page means back navigation from
        // there does not return to this form.
        auStepActivity.finish();
    }

    @Override
    public void uploadAuFileError(String s) {
        auStepActivity.dismissPostingDialog();
        // Only the dialog is dismissed and the stored values stay, so another tap on submit
        // repeats the whole upload.
        Toast.makeText(auStepActivity, s, Toast.LENGTH_LONG).show();
    }
}
