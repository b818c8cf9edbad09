package com.selbetia.base;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.ValidationError;
import com.mobsandgeeks.saripaar.Validator;

import java.util.List;

/**
 * Base activity of the library module; the app's BaseActivity builds on it. Screens that annotate their
 * fields (saripaar's @NotEmpty...) call {@code validator.validate()} and go on in onValidationSucceeded().
 */
public abstract class AppActivity extends AppCompatActivity implements Validator.ValidationListener {

    protected Validator validator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        validator = new Validator(this);
        validator.setValidationListener(this);
    }

    @Override
    public void onValidationSucceeded() {
    }

    @Override
    public void onValidationFailed(List<ValidationError> errors) {
        if (!errors.isEmpty()) {
            errors.get(0).getView().requestFocus();
            Toast.makeText(this, errors.get(0).getCollatedErrorMessage(this), Toast.LENGTH_SHORT).show();
        }
    }
}
