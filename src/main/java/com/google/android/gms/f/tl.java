/*
 * Runnable that acts only while the parent's b flag is true and its c flag is false, so it sets c
 * first to skip later runs. It then copies its own int and object onto the parent and takes one of
 * four branches, chosen by what that object reports.
 */
package com.google.android.gms.f;

import android.app.Dialog;
import android.content.IntentSender;

class tl implements Runnable {

    final tj a;
    private final int b;
    private final com.google.android.gms.d.a_2 c;

    public tl( tj parent, int b, com.google.android.gms.d.a_2 c) {
        this.a = parent;
        this.b = b;
        this.c = c;
    }

    @Override
    public void run() {
        if (this.a.b && !this.a.c) {
            this.a.c = true;
            this.a.d = this.b;
            this.a.e = this.c;
            if (this.c.a()) {
                try {
                    // The request code puts the parent's index plus one in the upper bits and 1 in
                    // the low 16 bits, so index 0 gives (1 << 16) + 1 = 65537.
                    this.c.a( this.a.g(), (((this.a.g().f().d().indexOf(this.a) + 1) << 16) + 1));
                } catch (  IntentSender.SendIntentException e) {
                    this.a.K();
                }
            } else if (tj.a.a( this.c.c())) {
                com.google.android.gms.d.f.a( this.c.c(), this.a.g(), this.a, 2,  this.a);
            } else if ( this.c.c() == 18) {
                Dialog dialog =  tj.a.a( this.a.g(),  this.a);
                this.a.g = th.a( this.a.g().getApplicationContext(), new tm( this, dialog));
            } else {
                 tj.access$400( this.a, this.b, this.c);
            }
        }
    }
}
