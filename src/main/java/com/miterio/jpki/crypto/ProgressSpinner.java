/*
 * Background thread that keeps redrawing a message on the console line until finish is called or
 * it is interrupted, then blanks that line.
 */
package com.miterio.jpki.crypto;

final class ProgressSpinner extends Thread {
    private String message;
    private volatile boolean done;
    private int delay = 2;
    ProgressSpinner(String s){
        message = s;
        done = false;
    }
    public final void finish(){
        done = true;
    }
    public final void setDelay(int millis){
        if(millis > 0)delay = millis;
    }
    @Override
    public final void run(){
        System.out.print("\r" + message);
        System.out.flush();
        while(!done){
            try {
                Thread.sleep(delay);
            } catch(InterruptedException e){
                break;
            }
            // Redraws the message with two trailing spaces, then two backspace bytes move the
            // cursor back to just after the message.
            System.out.print("\r" + message + "  ");
            System.out.write(8);
            System.out.write(8);
            System.out.flush();
        }
        System.out.print("\r");
        for(int i=0; i<message.length(); i++)System.out.print(" ");
        System.out.print(" \r");
    }
}
