/*
 * Pairs each API outcome with a numeric code and a message: Fail is 0 and OK is 1, read through
 * GetCode and GetMessage.
 */
package essentials.enums;

public enum ApiStatusCodes {

    Fail(0, "Fail"),
    OK(1, "Operation successful");

    private int code;
    private String message;

    private ApiStatusCodes(int code, String message){
        this.code = code;
        this.message = message;
    }

    public int GetCode(){
        return this.code;
    }

    public String GetMessage(){
        return this.message;
    }

}
