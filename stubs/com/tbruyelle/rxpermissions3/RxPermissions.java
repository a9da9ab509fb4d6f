// Stand-in for com.tbruyelle.rxpermissions3.RxPermissions (the library is not served here):
// requestEach emits one Permission per name, in the order given, from the platform's permission
// state (ContextCompat.checkSelfPermission). Names not yet granted are asked for through the
// activity's ActivityResultRegistry (RequestMultiplePermissions, which calls
// ActivityCompat.requestPermissions); all results are emitted once the answer comes back to
// the activity's onRequestPermissionsResult, then the Observable completes.
package com.tbruyelle.rxpermissions3;

import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class RxPermissions {
    private static final AtomicInteger NEXT_KEY = new AtomicInteger();

    private final FragmentActivity activity;

    public RxPermissions(FragmentActivity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            final List<String> toAsk = new ArrayList<>();
            for (String name : permissions) {
                // Unlike the library, this asks for a permission that device policy has revoked,
                // where RxPermissions reports it denied at once without prompting.
                if (!isGranted(name)) toAsk.add(name);
            }
            if (toAsk.isEmpty()) {
                for (String name : permissions) emitter.onNext(new Permission(name, true, false));
                emitter.onComplete();
                return;
            }
            String key = "rxpermissions3#" + NEXT_KEY.getAndIncrement();
            final ActivityResultLauncher<String[]> launcher = activity.getActivityResultRegistry().register(
                    key,
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    (Map<String, Boolean> answers) -> {
                        for (String name : permissions) {
                            boolean granted = toAsk.contains(name)
                                    ? Boolean.TRUE.equals(answers.get(name)) || isGranted(name)
                                    : true;
                            boolean rationale = !granted
                                    && ActivityCompat.shouldShowRequestPermissionRationale(activity, name);
                            emitter.onNext(new Permission(name, granted, rationale));
                        }
                        emitter.onComplete();
                    });
            emitter.setCancellable(launcher::unregister);
            launcher.launch(toAsk.toArray(new String[0]));
        });
    }

    private boolean isGranted(String name) {
        return ContextCompat.checkSelfPermission(activity, name) == PackageManager.PERMISSION_GRANTED;
    }
}
