/*
 * Holds a list response of product classes: errorCode and status plus an ArrayList of
 * ProductClassType entries, each carrying a code, a js_code and a name. The entries are inner
 * classes, created through a ProductClassTypeResults instance, and the list is kept and returned
 * by reference without copying.
 */
package cn.lanlarex.www.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductClassTypeResults implements Serializable
{
    private static final long serialVersionUID = -5046501314887076552L;

    String errorCode;
    String status;
    /**
     * Null until setResults is called, so an empty list and a missing one are distinct states
     * here.
     */
    ArrayList<ProductClassType> results;


    public String getErrorCode()
    {
        return errorCode;
    }


    public ArrayList<ProductClassType> getResults()
    {
        return results;
    }


    public String getStatus()
    {
        return status;
    }


    public void setErrorCode(String errorCode)
    {
        this.errorCode = errorCode;
    }


    public void setResults(ArrayList<ProductClassType> results)
    {
        this.results = results;
    }


    public void setStatus(String status)
    {
        this.status = status;
    }


    public class ProductClassType implements Serializable{


        /**
         * code and js_code are kept as two separate strings; nothing here derives one from the
         * other.
         */
        String code;
        String js_code;
        String name;
        public String getCode()
        {
            return code;
        }
        public String getJs_code()
        {
            return js_code;
        }
        public String getName()
        {
            return name;
        }
        public void setCode(String code)
        {
            this.code = code;
        }
        public void setJs_code(String js_code)
        {
            this.js_code = js_code;
        }
        public void setName(String name)
        {
            this.name = name;
        }


    }
}
