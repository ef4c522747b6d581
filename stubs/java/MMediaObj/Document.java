package MMediaObj;

import MSIPANBasicObj.ObjecteSIPAN;

import java.util.ArrayList;

/**
 * Substitut del marc de l'aplicació que carrega aquest mòdul: document amb títol i contingut.
 */
public class Document extends ObjecteSIPAN {

    private String titol;
    private String contingut;

    public Document(String id, String titol, String contingut) {
        super(id);
        this.titol = titol;
        this.contingut = contingut;
    }

    public String getTitol() {
        return titol;
    }

    public void setTitol(String titol) {
        this.titol = titol;
    }

    public String getContingut() {
        return contingut;
    }

    public String[] getTitolsPerTaula() {
        return new String[] {"Títol"};
    }

    public ArrayList getDadesBasiquesPerTaula() {
        ArrayList dades = new ArrayList();
        dades.add(titol);
        return dades;
    }

    public void save(Object o) {
        Document document = (Document) o;
        this.setIdString(document.getIdString());
        this.titol = document.getTitol();
        this.contingut = document.getContingut();
        this.setEstat(document.getEstat());
    }

    public Object clone() {
        Document document = new Document(getIdString(), titol, contingut);
        document.setEstat(getEstat());
        return document;
    }
}
