/*
 * Wraps the trewa workflow API behind one service. It uses TrAPIUI for case-file work (logging
 * users in, creating expedientes and moving them through phases and transitions, tasks, documents,
 * interested parties, combo data) and TrAPIADM for user and profile administration. Overloads that
 * receive a caller's TrAPIUI use it as given and generally leave it open. Most other methods build
 * a TrewaDAO or TrewaADM per call, take the API and default keys (procedure definition, organism,
 * system id) from it, and release it in a finally block. Library TrException failures are usually
 * logged and rethrown wrapped in a plain Exception. The only state shared between calls is the
 * static logger.
 */
package es.pelvovio.cultura.ae.negocio.trewa;

import es.pelvovio.cultura.ae.negocio.Service;
import es.pelvovio.cultura.ae.util.ComboDTO;
import es.pelvovio.cultura.ae.util.EvolucionDTO;

import java.io.InputStream;
import java.math.BigDecimal;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;

import org.apache.log4j.Logger;

import trewa.bd.sql.ClausulaOrderBy;
import trewa.bd.sql.ClausulaWhere;
import trewa.bd.sql.OperadorLogico;
import trewa.bd.sql.OperadorOrderBy;
import trewa.bd.sql.OperadorWhere;
import trewa.bd.tpo.TpoDate;
import trewa.bd.tpo.TpoPK;
import trewa.bd.tpo.TpoString;
import trewa.bd.trapi.tpo.TrTipoDocumento;
import trewa.bd.trapi.tpo.TrUsuarioPerfilUsuario;
import trewa.bd.trapi.trapiadm.TrAPIADM;
import trewa.bd.trapi.trapiadm.TrAPIADMFactory;
import trewa.bd.trapi.trapiui.TrAPIUI;
import trewa.bd.trapi.trapiui.TrAPIUIFactory;
import trewa.bd.trapi.trapiui.tpo.TrBloquePermitido;
import trewa.bd.trapi.trapiui.tpo.TrDatosContacto;
import trewa.bd.trapi.trapiui.tpo.TrDocumentoExpediente;
import trewa.bd.trapi.trapiui.tpo.TrDocumentoPermitido;
import trewa.bd.trapi.trapiui.tpo.TrEvolucionExpediente;
import trewa.bd.trapi.trapiui.tpo.TrExpediente;
import trewa.bd.trapi.trapiui.tpo.TrFase;
import trewa.bd.trapi.trapiui.tpo.TrFaseActualExpediente;
import trewa.bd.trapi.trapiui.tpo.TrInteresado;
import trewa.bd.trapi.trapiui.tpo.TrMensajeCondicionAccion;
import trewa.bd.trapi.trapiui.tpo.TrOrganismo;
import trewa.bd.trapi.trapiui.tpo.TrPerfilUsuario;
import trewa.bd.trapi.trapiui.tpo.TrProvincia;
import trewa.bd.trapi.trapiui.tpo.TrRazonInteres;
import trewa.bd.trapi.trapiui.tpo.TrTareaExpediente;
import trewa.bd.trapi.trapiui.tpo.TrTareaPermitida;
import trewa.bd.trapi.trapiui.tpo.TrTipoExpediente;
import trewa.bd.trapi.trapiui.tpo.TrTransicion;
import trewa.bd.trapi.trapiui.tpo.TrTransicionDefProcedimiento;
import trewa.bd.trapi.trapiui.tpo.TrUsuario;
import trewa.exception.TrException;

/**
 * Holds no instance fields, so one instance can serve concurrent callers as far as this class is
 * concerned; all per-call resources are local to each method.
 */
public class TrewaService extends Service  implements ITrewaService{
    /**
     * Shared by every method; sopMultiple also routes its debug output through this logger at
     * error level.
     */
    private static Logger log = Logger.getLogger(TrewaService.class);

    /**
     * Authenticates by matching both the user code and the password in one where clause. It then
     * configures the given API for that user through establecerUsuario before returning the first
     * matching record. A library failure is logged and wrapped; an empty result becomes an
     * Exception with a user-facing message.
     */
    public TrUsuario login(TrAPIUI apiUI,String usuario,String password) throws Exception {
                TrUsuario[] usuarios = null;
                ClausulaWhere cW = new ClausulaWhere();
                cW.addExpresion(TrUsuario.CAMPO_CODUSUARIO,OperadorWhere.OP_IGUAL, usuario);
                cW.addExpresion(TrUsuario.CAMPO_CLAVE,OperadorWhere.OP_IGUAL, password);
                try {
                    // Passing null as the first argument leaves the lookup to the where clause
                    // alone; compare obtenerUsuario, which passes the code there instead.
                    usuarios = apiUI.obtenerUsuarios(null,cW,null);
                }
                catch (TrException e) {
                    log.error("Error: ",e);
                    throw new Exception(e);
                }
                // A null array and an empty array are handled the same way, so a caller cannot
                // tell "no such user" from "no rows returned".
                if (usuarios == null || usuarios.length == 0) {
                    log.error("El usuario " + usuario + " no existe");
                    throw new Exception("La combinaci\ufffdn de nombre de Usuario y Clave no es v\ufffdlida");
                }
                // The API is configured only after a match is found, so a failed login leaves
                // apiUI untouched. If several users match, the first one is returned and the
                // session uses the code the caller typed, not the stored one.
                establecerUsuario(apiUI,usuario);
                return usuarios[0];
    }

    /**
     * Looks a user up by identifier only, with no password check. Unlike the other overload it
     * does not call establecerUsuario, so a caller that needs a configured API must call
     * inicializarTrewa afterwards.
     */
    public TrUsuario login(TrAPIUI apiUI,String dni) throws Exception {
                TrUsuario[] usuarios = null;
                ClausulaWhere cW = new ClausulaWhere();
                cW.addExpresion(TrUsuario.CAMPO_IDENTIFICADOR,OperadorWhere.OP_IGUAL, dni);
                try {
                    usuarios = apiUI.obtenerUsuarios(null,cW,null);
                }
                catch (TrException e) {
                    log.error("Error: ",e);
                    throw new Exception(e);
                }
                if (usuarios == null || usuarios.length == 0) {
                    log.error("EL usuario con NIF " + dni + " no existe");
                    throw new Exception("El Certificado Digital de usuario no est\ufffd dado de alta");
                }
                return usuarios[0];
    }
    
    /**
     * Rejects a null API before it reaches establecerUsuario; otherwise this is the same
     * configuration step that the password login performs on success.
     */
    public void inicializarTrewa(TrAPIUI apiUI,String usuario) throws Exception{
        if(apiUI==null) throw new Exception("No se ha iniciado correctamente la conexi\ufffdn de TREWA");
    	establecerUsuario(apiUI,usuario);    	
    }
    
	/**
	 * Reads the report, connection and system id from a throwaway TrewaDAO and installs them into
	 * the caller's API. Only after that does it set the acting user. The DAO session is closed in
	 * finally whether or not the library calls fail, so the DAO is never reused.
	 */
	private void establecerUsuario(TrAPIUI apiUI,String usuario) throws Exception{
    	TrewaDAO trewa = new TrewaDAO();
    	try {    		
    		apiUI.establecerConfiguracionSistema(trewa.getReport(), trewa.getConexion(), trewa.getIdSistema());
    		apiUI.establecerUsuarioSistema(usuario);
    	}catch(TrException e){
    		throw new Exception(e);
    	}finally{
    		trewa.cerrarSession();
    	}
	}
    
    /**
     * Creates an expediente with the type, procedure definition and organism taken from a default
     * TrewaDAO. The same organism key is passed for both organism arguments, and an empty string
     * fills the remaining text argument. The key returned by the library replaces the blank TpoPK
     * built beforehand.
     */
    public TpoPK crearExpediente(String numExp,String titulo) throws Exception {
          TrewaDAO trewa = new TrewaDAO();
          TrAPIUI apiUI = trewa.getApiTrewa();
          TpoDate fecha = new TpoDate();
          TpoPK nuevoExp = new TpoPK();
          TpoPK tipoExp = trewa.getTipoExp();
          TpoPK defProc = trewa.getDefProc();
          TpoPK idOrganismo = trewa.getIdOrganismo();
          try {
              nuevoExp = apiUI.crearExpediente(tipoExp,defProc,fecha,numExp,titulo,"",idOrganismo,idOrganismo);
          }catch(TrException e){
              throw new Exception(e);
          } finally{
              trewa.cerrarSession();
          }
          return nuevoExp;
    }


    /**
     * Shortcut that starts the case with the transition at index 0, the first one in the permitted
     * list as the library returns it.
     */
    public TpoPK iniciarExpediente(TpoPK idExp,TpoPK idDefProc,String usuario) throws Exception {
          return iniciarExpediente(idExp, idDefProc, 0, usuario);
     }

    /**
     * Moves an existing expediente along one of its currently permitted transitions, chosen by
     * position. Example: if three transitions come back and numeroTransicion is 2, the third one
     * is used. An index beyond the array raises ArrayIndexOutOfBoundsException, which is not a
     * TrException and so propagates unwrapped, though the session is still closed.
     */
    public TpoPK iniciarExpediente(TpoPK idExp,TpoPK idDefProc, int numeroTransicion,String usuario) throws Exception {
          TrewaDAO trewa = new TrewaDAO(usuario);
          TrAPIUI apiUI = trewa.getApiTrewa();
          TpoDate fecha = new TpoDate();
          // A null procedure definition falls back to the DAO's default, so callers with a single
          // procedure can omit it.
          if (idDefProc==null){
        	  idDefProc=trewa.getDefProc();
          }

          try {
              // With a null idExp nothing is queried or processed and null is returned.
              if(idExp != null){
                TrTransicion[] trTrans = null;

                ClausulaWhere cW = new ClausulaWhere();
                ClausulaOrderBy cOB = new ClausulaOrderBy();

                // The phase argument is null and the clauses are empty, so the list depends only
                // on the procedure, the case and the library flags "T" and true.
                trTrans = apiUI.obtenerTransicionesPermitidas(null,idDefProc,idExp,null,"T",true,cW, cOB);

                apiUI.tramitarExpediente(idExp,null,trTrans[numeroTransicion].getREFTRANSICION(),idDefProc,fecha,null,null,null,true);
              }
          }catch(TrException e){
              throw new Exception(e);
          } finally{
              trewa.cerrarSession();
          }
          // Returns the caller's own key; the library's processing result is not inspected.
          return idExp;
     }
    
    /**
     * Same flow as the index-based overload, but it selects the transition by label. If no label
     * matches, no processing takes place and the method still returns idExp without signalling
     * anything.
     */
    public TpoPK iniciarExpediente(TpoPK idExp,TpoPK idDefProc, String etiquetaTransicion,String usuario) throws Exception {
        TrewaDAO trewa = new TrewaDAO(usuario);
        TrAPIUI apiUI = trewa.getApiTrewa();
        TpoDate fecha = new TpoDate();
        if (idDefProc==null){
      	  idDefProc=trewa.getDefProc();
        }

        try {
            if(idExp != null){
              TrTransicion[] trTrans = null;

              ClausulaWhere cW = new ClausulaWhere();
              ClausulaOrderBy cOB = new ClausulaOrderBy();

              trTrans = apiUI.obtenerTransicionesPermitidas(null,idDefProc,idExp,null,"T",true,cW, cOB);

              // Se tramita con la primera transicion cuya etiqueta coincide
              for (int i=0;i<trTrans.length;i++) {
            	  // Labels are compared with equals, so the match is exact and case-sensitive.
            	  // Example: "Iniciar" does not match "iniciar".
            	  if (trTrans[i].getETIQUETA().equals(etiquetaTransicion)) {
	            	  apiUI.tramitarExpediente(idExp,null,trTrans[i].getREFTRANSICION(),idDefProc,fecha,null,null,null,true);
	            	  System.out.println("Tramitar inicio con=== "+trTrans[i].getETIQUETA());
	            	  break;
            	  }            		  
              }
            }
        }catch(TrException e){
            throw new Exception(e);
        }
        finally{
            trewa.cerrarSession();
        }
        return idExp;
   }




    /**
     * Builds province combo entries restricted to a fixed list of codes through an IN clause, then
     * appends one extra entry. The order clause is left empty, so the library decides the order of
     * the matched provinces. The extra entry always comes last: eight codes give at most nine
     * entries.
     */
    public Collection getProvincias(TrAPIUI apiUI) throws Exception {
         Collection res = new ArrayList();
         ArrayList in = new ArrayList();
         TrProvincia[] prov=null;

         // These literal codes are the only provinces the IN clause can return; adding or removing
         // one here changes the combo directly.
         in.add("04");in.add("11");in.add("14");in.add("18");in.add("21");
         in.add("29");in.add("23");in.add("41");

         ClausulaWhere cW = new ClausulaWhere();
         ClausulaOrderBy cOB = new ClausulaOrderBy();

         cW.addExpresionIn(TrProvincia.CAMPO_CODPROVINCIA,in);
         try {
             prov = apiUI.obtenerProvincias(null,cW,cOB);

             for (int i=0;i<prov.length;i++) {
            	 res.add(new ComboDTO(prov[i].getCODPROVINCIA(),prov[i].getDESCRIPCION()));
            	 
             }
             // Added unconditionally after the loop, so it appears even when the query returns no
             // provinces.
             res.add(new ComboDTO("99","ANDALUC\u00cdA"));
         } catch (TrException e) {
                throw new Exception(e);
         }
         return res;
    }


    /**
     * Lists every organism with no filter, sorted by name ascending. Each becomes a ComboDTO whose
     * value is the organism key as a string and whose label is its description.
     */
    public Collection getOrganismos(TrAPIUI apiUI) throws Exception {
            Collection res = new ArrayList();
            TrOrganismo[] uniOrgLst=null;
            ClausulaOrderBy order    = new ClausulaOrderBy();

            order.addExpresion(TrOrganismo.CAMPO_NOMBRE, OperadorOrderBy.ASCENDENTE);

            try {
                uniOrgLst = apiUI.obtenerOrganismos(null,null,order);
                for (int i=0;i<uniOrgLst.length;i++){
                	// getREFORGANISMO().toString() is the combo value, so any code that later
                	// rebuilds a key from this string depends on TpoPK's string form.
                	res.add(new ComboDTO(uniOrgLst[i].getREFORGANISMO().toString(),uniOrgLst[i].getDESCRIPCION()));
                }
            } catch (TrException e) {
                throw new Exception(e);
            }
            return res;
    }


    /**
     * Uses a default TrewaDAO only to read the system id, then queries the caller's API for
     * expediente types of that system, ordered by description. The DAO is closed in finally; the
     * caller's API stays open.
     */
    public Collection getTiposExpediente(TrAPIUI apiUI) throws Exception {
            TrewaDAO trewa = new TrewaDAO();
            Collection res = new ArrayList();
            TrTipoExpediente[] tipoExp = null;
            ClausulaOrderBy order = new ClausulaOrderBy();
            order.addExpresion(TrTipoExpediente.CAMPO_DESCRIPCION, OperadorOrderBy.ASCENDENTE);
            TpoPK idSistema = trewa.getIdSistema();
            try {
                tipoExp = apiUI.obtenerTiposExpediente(idSistema,null,order);
                for (int i=0;i<tipoExp.length;i++) {
                	res.add(new ComboDTO(tipoExp[i].getREFTIPOEXP().toString(),tipoExp[i].getDESCRIPCION()));
                }
              } catch (TrException e) {
                throw new Exception(e);
              } finally{
                trewa.cerrarSession();
              }
            return res;
    }


    /**
     * Thin pass-through over the library with empty filter and order clauses; the caller keeps
     * ownership of apiUI.
     */
    public TrFaseActualExpediente[] fasesActualesExpediente(TrAPIUI apiUI, TpoPK idExp) throws Exception {
         TrFaseActualExpediente[] fac = null;

         ClausulaWhere cW = new ClausulaWhere();
         ClausulaOrderBy cOB = new ClausulaOrderBy();

         try {
             fac = apiUI.obtenerFaseActualExpediente(idExp,cW,cOB);
         } catch (TrException e) {
             throw new Exception(e);
         }
         return fac;
    }


    /**
     * Despite its name, this takes a phase key and returns that phase's own data from
     * obtenerDatosFase, not anything tied to a particular expediente.
     */
    public TrFase[] faseActualExpediente(TrAPIUI apiUI, TpoPK idFase) throws Exception {
         TrFase[] fases=null;
         ClausulaWhere cW = new ClausulaWhere();
         ClausulaOrderBy cOB = new ClausulaOrderBy();

         try {
             fases = apiUI.obtenerDatosFase(idFase,cW,cOB);
         } catch (TrException e) {
             throw new Exception(e);
         }

         return fases;
    }


    /**
     * Returns the transitions allowed from the given phase for this case, sorted by their order
     * field ascending. It passes the flag "S" where the start-up methods pass "T", so the two can
     * return different sets.
     */
    public TrTransicion[] getTransicionesExpediente(TrAPIUI apiUI,TpoPK idFase,TpoPK defProc,TpoPK numExp) throws Exception {
            TrTransicion[] transPosV = null;
            ClausulaWhere w = new ClausulaWhere();
            ClausulaOrderBy cO = new ClausulaOrderBy();
            cO.addExpresion(TrTransicion.CAMPO_ORDEN,OperadorOrderBy.ASCENDENTE);
            try {
                transPosV = apiUI.obtenerTransicionesPermitidas(idFase,defProc, numExp,null,"S",true,w, cO);
            } catch (TrException e) {
                throw new Exception(e);
            }
            return transPosV;
    }
    
    /**
     * Returns the tasks recorded for one expediente, filtered by the phase-evolution reference
     * passed as evolucion. A null usuario uses the DAO's default user. Any exception is printed
     * and rethrown unchanged, not wrapped, and the session is closed only if the DAO was actually
     * built.
     */
    public TrTareaExpediente[] getTareasRealizadasExpedienteEnFase(TpoPK numExp,String usuario,String evolucion) throws Exception {
    	TrewaDAO trewa = null;
        try {
        	if (usuario!=null){
        		trewa = new TrewaDAO(usuario);
        	}else{
        		trewa = new TrewaDAO();
        	}
        	TrAPIUI apiUI = trewa.getApiTrewa();
            
            ClausulaWhere cW = new ClausulaWhere();
            cW.addExpresion(TrTareaExpediente.CAMPO_REFEXPFASE,OperadorWhere.OP_IGUAL, evolucion);
            ClausulaOrderBy cO = new ClausulaOrderBy();

            return apiUI.obtenerTareasExpediente(numExp,true,cW,cO);
            	            
            
        } catch (Exception e) {
        	e.printStackTrace();
            throw e;
        } 
        finally{
            if (trewa!=null) trewa.cerrarSession();
        }
    }


    /**
     * Delegates with a null user, which makes the four-argument overload build a default TrewaDAO.
     */
    public TrTareaPermitida[] getTareasExpediente(TpoPK idFase,TpoPK defProc,TpoPK numExp) throws Exception {
    	return getTareasExpediente(idFase, defProc, numExp, null);
    }

    /**
     * Lists the tasks allowed in a phase, keeping only those whose type is "M" or "O", sorted by
     * their order field ascending. A null user selects the default DAO; otherwise the DAO acts as
     * that user.
     */
    public TrTareaPermitida[] getTareasExpediente(TpoPK idFase,TpoPK defProc,TpoPK numExp, String usuario) throws Exception {
        TrewaDAO trewa = null;
    	if(usuario==null){
    		trewa = new TrewaDAO();
    	}else{
    		trewa = new TrewaDAO(usuario);
    	}
            TrTareaPermitida[] tareasPermitidas = null;

            ClausulaWhere cW = new ClausulaWhere();
            ClausulaOrderBy cO = new ClausulaOrderBy();
            cO.addExpresion(TrTareaPermitida.CAMPO_ORDEN,OperadorOrderBy.ASCENDENTE);

            ArrayList arrayWhere = new ArrayList();
            arrayWhere.add("M");
            arrayWhere.add("O");
            // The IN form takes an explicit operator here, unlike getProvincias, which uses the
            // two-argument addExpresionIn.
            cW.addExpresionIn(TrTareaPermitida.CAMPO_TIPO, OperadorWhere.OP_IN,arrayWhere);

            try {
            	TrAPIUI apiUI = trewa.getApiTrewa();
                tareasPermitidas = apiUI.obtenerTareasPermitidas(idFase,defProc,numExp,null,null,"S",true,cW, cO);
            } catch (TrException e) {
                throw new Exception(e);
            }
            finally{
            	trewa.cerrarSession();
            }
            return tareasPermitidas;
    }




    /**
     * Lists the documents allowed for the case in the given phase without any permission filter,
     * acting as the given user.
     */
    public TrDocumentoPermitido[] getDocumentosExpediente(TpoPK idFase,TpoPK defProc,TpoPK numExp,String usuario) throws Exception {
            TrewaDAO trewa = new TrewaDAO(usuario);
            TrDocumentoPermitido[] documentos = null;
            ClausulaWhere cW = new ClausulaWhere();
            ClausulaOrderBy cO = new ClausulaOrderBy();

            try {
            	TrAPIUI apiUI = trewa.getApiTrewa();
                documentos = apiUI.obtenerDocumentosPermitidos(idFase,defProc,numExp,null,"T",true,cW, cO);
            } catch (TrException e) {
                throw new Exception(e);
            }
            finally{
                trewa.cerrarSession();
            }
            return documentos;
    }


    /**
     * Same query as getDocumentosExpediente, narrowed to permission "I". It gives the same result
     * as getDocumentosPermitidosExpediente called with "I".
     */
    public TrDocumentoPermitido[] getDocumentosExpedienteIncorporar(TpoPK idFase,TpoPK defProc,TpoPK numExp,String usuario) throws Exception {
       TrewaDAO trewa = new TrewaDAO(usuario);
       TrDocumentoPermitido[] documentos = null;
       ClausulaWhere cW = new ClausulaWhere();
       ClausulaOrderBy cO = new ClausulaOrderBy();
       cW.addExpresion(TrDocumentoPermitido.CAMPO_PERMISO,OperadorWhere.OP_IGUAL,"I");

       try {
      	 TrAPIUI apiUI = trewa.getApiTrewa();
           documentos = apiUI.obtenerDocumentosPermitidos(idFase,defProc,numExp,null,"T",true,cW, cO);
       } catch (TrException e) {
           throw new Exception(e);
       }
       finally{
           trewa.cerrarSession();
       }

       return documentos;
    }
    
    

    /**
     * Generalises the previous method: the permission value to match is supplied by the caller
     * instead of being fixed.
     */
    public TrDocumentoPermitido[] getDocumentosPermitidosExpediente(TpoPK idFase,TpoPK defProc,TpoPK numExp,String usuario, String tipoDocumento) throws Exception {
       TrewaDAO trewa = new TrewaDAO(usuario);
       TrDocumentoPermitido[] documentos = null;
       ClausulaWhere cW = new ClausulaWhere();
       ClausulaOrderBy cO = new ClausulaOrderBy();
       cW.addExpresion(TrDocumentoPermitido.CAMPO_PERMISO,OperadorWhere.OP_IGUAL,tipoDocumento);

       try {
      	 TrAPIUI apiUI = trewa.getApiTrewa();
           documentos = apiUI.obtenerDocumentosPermitidos(idFase,defProc,numExp,null,"T",true,cW, cO);
       } catch (TrException e) {
           throw new Exception(e);
       }
       finally{
           trewa.cerrarSession();
       }

       return documentos;
    }



    /**
     * Returns the names of the user's profiles in the current system, excluding two built-in
     * profile names. The DAO supplies the system id and is closed in finally before the names are
     * collected, which is fine because the array is already in hand.
     */
    public Collection getListaPerfiles(TrAPIUI apiUI, String usuario) throws Exception {
            ClausulaWhere cw = new ClausulaWhere();
			TrewaDAO trewa = new TrewaDAO();
            ClausulaOrderBy ob = new ClausulaOrderBy();
            Collection res = new ArrayList();
            ArrayList perfilesTrewa = new ArrayList();
            perfilesTrewa.add("TR_R_USUARIO");
            perfilesTrewa.add("TR_R_ADMINISTRADOR");
            cw.addExpresion(TrPerfilUsuario.CAMPO_REFSTMA, OperadorWhere.OP_IGUAL, trewa.getIdSistema().toString());
            // NOT IN removes exactly these two names; any other profile of the system is kept.
            cw.addExpresionIn(TrPerfilUsuario.CAMPO_NOMBRE, OperadorWhere.OP_NOT_IN, perfilesTrewa);
            TrPerfilUsuario[] perfiles;
            try {
             	perfiles = apiUI.obtenerPerfilesUsuario(usuario,cw,ob);
            } catch (TrException e) {
                log.error("Error al obtener perfiles de usuario",e);
                throw new Exception(e);
            }
            finally{
        		trewa.cerrarSession();
        	}
            // If the library call failed, control never reaches here because the catch block
            // rethrows, so perfiles is always assigned at this point.
            for (int i=0;i<perfiles.length;i++)
            	res.add(perfiles[i].getNOMBRE());
            return res;
    }




    /**
     * Starts a task in the expediente acting as usuario. A null procedure definition falls back to
     * the DAO default. The blank idTarea is handed to the library as an output argument and
     * returned afterwards, so the result is whatever key the library writes into it.
     */
    public TpoPK iniciarTarea(TpoPK idExp,TpoPK tareaEnFase,String tipoTarea, String usuario, TpoPK idDefProc) throws Exception {
            TpoPK idTarea = new TpoPK();
            TrewaDAO trewa = new TrewaDAO(usuario);
            if(idDefProc==null){idDefProc=trewa.getDefProc();}
            try{
            	TrAPIUI apiUI = trewa.getApiTrewa();
                // Two freshly constructed TpoDate values and an empty string fill the date and
                // text arguments.
                apiUI.iniciarTareaExpediente(idExp,tareaEnFase,idDefProc,tipoTarea,new TpoDate(),new TpoDate(),"",idTarea);
            }
            catch (TrException e) {
                throw new Exception(e);
            }
            finally{
            	trewa.cerrarSession();
            }
            return idTarea;
    }

    /**
     * Ends a task using the default DAO user and returns the same key it was given.
     */
    public TpoPK finalizarTarea(TpoPK idTarea,String tipoTarea) throws Exception {
            TrewaDAO trewa = new TrewaDAO();
            try{
            	TrAPIUI apiUI = trewa.getApiTrewa();
                apiUI.finalizarTareaExpediente(idTarea,tipoTarea,new TpoDate());
            }
            catch (TrException e) {
                throw new Exception(e);
            }
            finally{
            	trewa.cerrarSession();
            }
            return idTarea;
    }

    /**
     * Changes the state of the other tasks with "I" before deleting the task itself, so that
     * change happens first. There is no catch block here, so a TrException reaches the caller
     * unwrapped.
     */
    public void eliminarTarea(TpoPK idTarea,String tipoTarea, String usuario) throws Exception {
            TrewaDAO trewa = new TrewaDAO();
            try{
            	TrAPIUI apiUI = trewa.getApiTrewa();
                apiUI.modificarEstadoOtrasTareas(idTarea,"I",null);
                apiUI.eliminarTareaExpediente(idTarea, tipoTarea);
            }
            finally{
            	trewa.cerrarSession();
            }
    }
    
    /**
     * Same two-step pattern as task removal: the document's state is set to "I" with a new
     * TpoDate, then the document is deleted, acting as usuario.
     */
    public void eliminarDocumentoExpediente(TpoPK idDocExpte, String usuario) throws Exception {
        TrewaDAO trewa = new TrewaDAO(usuario);
        try{
        	TrAPIUI apiUI = trewa.getApiTrewa();
            apiUI.modificarEstadoDocumento(idDocExpte, "I", new TpoDate()); 
            apiUI.eliminarDocumento(idDocExpte);
        }
        finally{
        	trewa.cerrarSession();
        }
	    
    }

    /**
     * Processes a transition on the caller's API. A default DAO is used only to fill a missing
     * procedure definition. On failure only the TrException message text is carried into the new
     * Exception, so the original stack trace does not travel with it.
     */
    public void tramitarExpediente(TrAPIUI apiUI,TpoPK idExp,TpoPK idfase,TpoPK idTransicion, TpoPK idDefProc) throws Exception{
    	TrewaDAO trewa = new TrewaDAO();
        if (idDefProc==null){
      	  idDefProc=trewa.getDefProc();
        }
    	try{
            apiUI.tramitarExpediente(idExp,idfase, idTransicion, idDefProc, new TpoDate(), new TpoDate(), null, null, true);
        } catch (TrException e){
            throw new Exception(e.getMessage());
        } finally{
            trewa.cerrarSession();
        }
    }


    /**
     * Returns the phases a transition leads to, using the caller's API but the DAO's default
     * procedure definition.
     */
    public TrFase[] obtenerFaseFin(TrAPIUI apiUI,TpoPK idTransicion) throws Exception {
         ClausulaWhere cw= new ClausulaWhere();
         ClausulaOrderBy o=new ClausulaOrderBy();
         TrewaDAO trewa = new TrewaDAO();
         try {
             return apiUI.obtenerFasesFinTransicion(idTransicion, trewa.getDefProc(), cw, o);
         } catch (TrException e) {
             throw new Exception(e);
         }
         finally{
        	 trewa.cerrarSession();
         }
        }


    /**
     * Deletes the expediente through the caller's API; failures are logged at error level before
     * being wrapped.
     */
    public void eliminarExpediente(TrAPIUI apiUI,TpoPK idExp) throws Exception{
         try {
            apiUI.eliminarExpediente(idExp);
          } catch (TrException e) {
            log.error("Error al eliminar el Expediente de Trewa: ",e);
            throw new Exception(e);
          }
    }


    /**
     * Maps the expediente's phase history into EvolucionDTO objects in order of entry date, oldest
     * first. Each DTO gets the phase name, its metaphase name, entry date, processing user name
     * and the phase key value.
     */
    public Collection obtenerHistoricoDeFases(TrAPIUI apiUI, TpoPK idExp) throws Exception{
        ClausulaWhere cw = new ClausulaWhere();
        ClausulaOrderBy co = new ClausulaOrderBy();
        Collection res = new ArrayList();
        try {
            co.addExpresion(TrEvolucionExpediente.CAMPO_FECHAENTRADA,OperadorOrderBy.ASCENDENTE);
            TrEvolucionExpediente[] evol = apiUI.obtenerEvolucionExpediente(idExp,cw,co);
            for (int i=0;i<evol.length;i++){
                TrEvolucionExpediente actual=evol[i];
                EvolucionDTO ev = new EvolucionDTO();
                ev.setFase(actual.getFASE().getNOMBRE());
                ev.setMetafase(actual.getFASE().getMETAFASE().getNOMBRE());
                ev.setFechaInicio(actual.getFECHAENTRADA());
                // The exit date is copied only when present, so an open phase keeps the DTO's
                // default end date.
                if(actual.getFECHASALIDA()!=null) ev.setFechaFin(actual.getFECHASALIDA());
                ev.setUsuarioTramita(actual.getNOMBREUSU());
                ev.setIdFase(actual.getFASE().getREFFASE().getPkVal());
                res.add(ev);
            }
            return res;
        } catch (TrException e) {
           throw new Exception(e);
        }
    }
    
    /**
     * Same mapping as the TrAPIUI overload, but it builds a DAO for the given system and user and
     * converts the string id into a TpoPK. The DAO is closed in finally, which that overload has
     * nothing to close.
     */
    public Collection obtenerHistoricoDeFases(String sistema, String idUsuario,String idExp) throws Exception{
        ClausulaWhere cw = new ClausulaWhere();
        ClausulaOrderBy co = new ClausulaOrderBy();
        Collection res = new ArrayList();
        TrewaDAO apiUI = new TrewaDAO(sistema,idUsuario);
        try {
            co.addExpresion(TrEvolucionExpediente.CAMPO_FECHAENTRADA,OperadorOrderBy.ASCENDENTE);
            TrEvolucionExpediente[] evol = apiUI.getApiTrewa().obtenerEvolucionExpediente(new TpoPK(idExp),cw,co);
            for (int i=0;i<evol.length;i++){
                TrEvolucionExpediente actual=evol[i];
                EvolucionDTO ev = new EvolucionDTO();
                ev.setFase(actual.getFASE().getNOMBRE());
                ev.setMetafase(actual.getFASE().getMETAFASE().getNOMBRE());
                ev.setFechaInicio(actual.getFECHAENTRADA());
                if(actual.getFECHASALIDA()!=null) ev.setFechaFin(actual.getFECHASALIDA());
                ev.setUsuarioTramita(actual.getNOMBREUSU());
                ev.setIdFase(actual.getFASE().getREFFASE().getPkVal());
                res.add(ev);
            }
            return res;
        } catch (TrException e) {
           throw new Exception(e);
        }
        finally{
           apiUI.cerrarSession();
        }
    }
    
    /**
     * Like the previous overload, but the sort direction comes from orden. "ASC" gives oldest
     * first and "DESC" newest first. Any other value, for example "asc", adds no sort clause, so
     * the library's default order applies.
     */
    public Collection obtenerHistoricoDeFases(String sistema, String idUsuario,String idExp,String orden) throws Exception{
        ClausulaWhere cw = new ClausulaWhere();
        ClausulaOrderBy co = new ClausulaOrderBy();
        Collection res = new ArrayList();
        TrewaDAO apiUI = new TrewaDAO(sistema,idUsuario);
        try {
            if(orden.equals("ASC")) co.addExpresion(TrEvolucionExpediente.CAMPO_FECHAENTRADA,OperadorOrderBy.ASCENDENTE);
            else if(orden.equals("DESC")) co.addExpresion(TrEvolucionExpediente.CAMPO_FECHAENTRADA,OperadorOrderBy.DESCENDENTE);
            TrEvolucionExpediente[] evol = apiUI.getApiTrewa().obtenerEvolucionExpediente(new TpoPK(idExp),cw,co);
            for (int i=0;i<evol.length;i++){
                TrEvolucionExpediente actual=evol[i];
                EvolucionDTO ev = new EvolucionDTO();
                ev.setFase(actual.getFASE().getNOMBRE());
                ev.setMetafase(actual.getFASE().getMETAFASE().getNOMBRE());
                ev.setFechaInicio(actual.getFECHAENTRADA());
                if(actual.getFECHASALIDA()!=null) ev.setFechaFin(actual.getFECHASALIDA());
                ev.setUsuarioTramita(actual.getNOMBREUSU());
                ev.setIdFase(actual.getFASE().getREFFASE().getPkVal());
                res.add(ev);
            }
            return res;
        } catch (TrException e) {
           throw new Exception(e);
        }
        finally{
           apiUI.cerrarSession();
        }
    }


	/**
	 * Updates the expediente's number, blanks two text fields and sets both organism arguments to
	 * the DAO's default organism.
	 */
	public void modificarExpediente(TrAPIUI apiUI, TpoPK idExp, String numExp) throws Exception {
		 TrewaDAO trewa = new TrewaDAO();
	     try{
	         apiUI.modificarDatosExpediente(idExp,numExp,"","",trewa.getIdOrganismo(),trewa.getIdOrganismo());
	     }catch (TrException e) {
	         throw new Exception(e);
	     }finally{
	    	 trewa.cerrarSession();
	     }
	}
	
    /**
     * Undoes the last processing step through the caller's API; the result array the library
     * returns is discarded here, unlike the deshacerTramitacion overloads.
     */
    public void deshacerTramitacionExpediente(TrAPIUI apiUI, TpoPK idExp) throws Exception{
            try {
                apiUI.deshacerTramitacion(idExp);
            } catch (TrException e) {
               throw new Exception(e);
            }
        }


    /**
     * Incorporates into the expediente the first document permitted in the given phase, using the
     * DAO's default procedure definition for both the lookup and the incorporation. The blank
     * idDocAdjunto is passed as an output argument and returned as the new document key.
     */
    public TpoPK incorporarFicheroExpediente(TrAPIUI apiUI,TpoPK idExp, TpoPK idFase) throws Exception{
    	TrewaDAO trewa = new TrewaDAO();
        try {
            ClausulaWhere cw = new ClausulaWhere();
            ClausulaOrderBy co = new ClausulaOrderBy();
            TpoPK idDocAdjunto = new TpoPK();

            TrDocumentoPermitido[] docPer = apiUI.obtenerDocumentosPermitidos(idFase,trewa.getDefProc(),idExp,new TpoDate(),"S",
            		false,cw,co);

            // Always takes index 0, so which document is incorporated depends only on the order
            // the library returns.
            apiUI.incorporarDocumento(idExp, docPer[0].getREFDOCPER(), trewa.getDefProc(), new TpoDate(),"S",
                     "S", new TpoDate(),"",idDocAdjunto);

            return idDocAdjunto;
        } catch (TrException e) {
           throw new Exception(e);
        }
        finally{
        	trewa.cerrarSession();
        }
    }


    /**
     * Registers a new interested party with identification type "NIF" and its contact data, acting
     * as idUsuario in sistema. The birth date is converted to a Timestamp only when given. The
     * library failure is logged as fatal and wrapped, and the DAO is closed in finally.
     */
    public TpoPK insertaInteresado(String sistema, String idUsuario,String nombre, String apellido1, String apellido2, String anagrama, String nif, Date fechaNac, String codMunicipio, String codProvincia, String codTipoVia, String nombreVia, String email, String numeroVia, String codPostalVia) throws Exception{
		TrewaDAO apiUI = new TrewaDAO(sistema,idUsuario);
        TrInteresado interesado = new TrInteresado();
    	
        //datos fiscales
        interesado.setANAGRAMAFISCAL(anagrama);
        interesado.setAPELLIDO1(apellido1);
        interesado.setTIPOIDENT("NIF");
        interesado.setNUMIDENT(nif);
        interesado.setAPELLIDO2(apellido2);
        interesado.setNOMBRE(nombre);
        if (fechaNac!=null)
            interesado.setFECHANACIM(new Timestamp(fechaNac.getTime()));

        TrDatosContacto datosContacto = new TrDatosContacto();
        datosContacto.setCODMUNICIPIO(codMunicipio);
        datosContacto.setCODPROVINCIA(codProvincia);
        datosContacto.setCODTIPOVIA(codTipoVia);
        datosContacto.setNOMBREVIA(nombreVia);
        // Street number and postal code are parsed with new Integer, so a non-numeric value such
        // as "12B" throws NumberFormatException; a null leaves the field unset.
        if (numeroVia!=null)
            datosContacto.setNUMERO(new Integer(numeroVia));
        if (codPostalVia!=null)
            datosContacto.setCODPOSTAL(new Integer(codPostalVia));
        datosContacto.setEMAIL(email);

    	TpoPK pkInteresado = null;
        try {
            pkInteresado = apiUI.getApiTrewa().insertarInteresado(interesado, datosContacto);
        } catch (Exception ex) {
            log.fatal("Error: InsertarInteresado "+ex.getMessage());
            ex.printStackTrace();
            throw new Exception(ex);
        }
		finally{
			apiUI.cerrarSession();
		}
        return pkInteresado;
    }

    /**
     * Loads the existing interested party, overwrites its fiscal data and builds fresh contact
     * data, then saves both. The lookup passes nif where obtenerInteresado expects a user id, so
     * inside it nif serves both as the DAO user and as the identification number to match.
     */
    public void modificaInteresado(String sistema, String idUsuario,String nombre, String apellido1, String apellido2, String anagrama, String nif, Date fechaNac, String codMunicipio, String codProvincia, String codTipoVia, String nombreVia, String email, String numeroVia, String codPostalVia) throws Exception{
		TrewaDAO apiUI = new TrewaDAO(sistema,idUsuario);
        // Matches on anagrama OR nif, so the record changed is the first one either value finds.
        TrInteresado interesado = obtenerInteresado(sistema,nif,anagrama);

        //datos fiscales
        interesado.setANAGRAMAFISCAL(anagrama);
        interesado.setAPELLIDO1(apellido1);
        interesado.setTIPOIDENT("NIF");
        interesado.setNUMIDENT(nif);
        interesado.setAPELLIDO2(apellido2);
        interesado.setNOMBRE(nombre);
        if (fechaNac!=null){
        	interesado.setFECHANACIM(new Timestamp(fechaNac.getTime()));
        }

        TrDatosContacto datosContacto = new TrDatosContacto();
        datosContacto.setCODMUNICIPIO(codMunicipio);
        datosContacto.setCODPROVINCIA(codProvincia);
        datosContacto.setCODTIPOVIA(codTipoVia);
        datosContacto.setNOMBREVIA(nombreVia);

    	datosContacto.setEMAIL(email);

        // Same parsing rules as insertaInteresado: a null leaves the field unset and a non-numeric
        // value throws NumberFormatException.
        if (numeroVia!=null)
            datosContacto.setNUMERO(new Integer(numeroVia));
        if (codPostalVia!=null)
            datosContacto.setCODPOSTAL(new Integer(codPostalVia));

        
        try {
            apiUI.getApiTrewa().modificarInteresado(interesado, datosContacto);
        } catch (Exception ex) {
            log.fatal("Error: InsertarInteresado "+ex.getMessage());
            ex.printStackTrace();
            throw new Exception(ex);
        }
		finally{
			apiUI.cerrarSession();
		}
    }

    /**
     * Returns the first interested party whose fiscal anagram equals anagrama or whose
     * identification number equals idUsuario, or null if none. Example: anagram "X" and id "123"
     * match both a party with anagram "X" and a different one numbered "123"; whichever the
     * library lists first wins.
     */
    public TrInteresado obtenerInteresado(String sistema, String idUsuario, String anagrama) throws Exception{
       TrewaDAO apiUI = new TrewaDAO(sistema,idUsuario);
       TrInteresado[] interesados=null;
       
	   try {
	    ClausulaWhere cW = new ClausulaWhere();
	    cW.addExpresion(TrInteresado.CAMPO_ANAGRAMAFISCAL, OperadorWhere.OP_IGUAL, anagrama);
	    // Switches the connective to OR before the second expression is added, so either condition
	    // alone is enough to match.
	    cW.setOpLogico(OperadorLogico.OR);
	    cW.addExpresion(TrInteresado.CAMPO_NUMIDENT, OperadorWhere.OP_IGUAL, idUsuario);
	    interesados = apiUI.getApiTrewa().obtenerInteresados(cW,null);
	   } catch (Exception ex) {
	       log.fatal("Error: obtenerInteresado "+ex.getMessage());
	       ex.printStackTrace();
	       throw new Exception(ex);
	   } finally {
         apiUI.cerrarSession();
	   }
	   if (interesados!=null && interesados.length>0) {
		   return interesados[0];
	   }
	   return null;
    }
    
    
    /**
     * Links an interested party to an expediente with a reason, contact data and observations. Any
     * exception is logged as fatal and wrapped, and the DAO is closed in finally.
     */
    public void relacionarInteresadoExpediente(String sistema, String idUsuario,TrInteresado interesado, TpoPK exp,TpoPK razonInteres,TrDatosContacto datosContacto,String observaciones) throws Exception {
        TrewaDAO apiUI = new TrewaDAO(sistema,idUsuario);
       try {
           apiUI.getApiTrewa().insertarInteresadoExpediente(exp, razonInteres, interesado, datosContacto, observaciones);
       } catch (Exception ex) {
           log.fatal("Error: relaciointeresadonarIntereseadoExpediente "+ex.getMessage());
           ex.printStackTrace();
           throw new Exception(ex);
       } finally {
    	apiUI.cerrarSession();
       }
    }
    
    
    /**
     * Filters reasons with LIKE on the abbreviation exactly as passed, so any pattern characters
     * must already be in abreviatura.
     */
    public TrRazonInteres[] obtenerRazonesdeInteres(String sistema, String idUsuario,String abreviatura) throws Exception{
    	TrewaDAO apiUI = new TrewaDAO(sistema,idUsuario);
        TrRazonInteres[] razones = null;
        try {
        	ClausulaWhere cw = new ClausulaWhere();
        	cw.addExpresion(TrRazonInteres.CAMPO_ABREVIATURA,OperadorWhere.OP_LIKE, abreviatura);
        	razones = apiUI.getApiTrewa().obtenerRazonesInteres(cw,new ClausulaOrderBy());
        } catch (Exception ex) {
            log.fatal("Error: obtenerRazonesdeInteres "+ex.getMessage());
            ex.printStackTrace();
            throw new Exception(ex);
        } finally {
            apiUI.cerrarSession();
        }
        return razones;    	
    }

    // Incorpora al expediente el documento permitido cuya etiqueta coincide (o el primero si ninguna coincide)
    public TpoPK incorporarFicheroExpediente(String sistema, String idDefProc, String idUsuario, String idExp,String idFase, String etiqueta) throws Exception{
    	// The DAO is built from idUsuario alone; the procedure, case and phase strings are turned
    	// into TpoPK keys for the library calls.
    	TrewaDAO apiUI = new TrewaDAO(idUsuario);
        TpoPK idDocAdjunto = new TpoPK();
        try {
            ClausulaWhere cw = new ClausulaWhere();
            ClausulaOrderBy co = new ClausulaOrderBy();
            TrDocumentoPermitido[] docPer = apiUI.getApiTrewa().obtenerDocumentosPermitidos(new TpoPK(idFase),new TpoPK(idDefProc),new TpoPK(idExp),new TpoDate(),"S",false,cw,co);
            // Example: labels [A, B, C] with etiqueta "B" give posicion 1; etiqueta "Z" leaves
            // posicion at 0.
            int posicion = 0;
            for(int j=0; j<docPer.length; j++) {
                if (docPer!=null && docPer[j].getETIQUETA().toString().equals(etiqueta)){
                	posicion = j;
                	break;
                }
            }         
            // The blank idDocAdjunto is filled by the library as an output argument and returned
            // as the key of the new document.
            apiUI.getApiTrewa().incorporarDocumento(new TpoPK(idExp), docPer[posicion].getREFDOCPER(), new TpoPK(idDefProc), new TpoDate(),"S",
                    "S", new TpoDate(),"",idDocAdjunto);
            return idDocAdjunto;
        } catch (TrException e) {            
        	throw new Exception(e);
        }
        finally{
        	apiUI.cerrarSession();
        }
    }    
    
    /**
     * Attaches the file content to an existing document through the caller's API. The stream is
     * handed to the library and is not closed here, so the caller still owns it.
     */
    public void adjuntaFicheroFisico(TrAPIUI apiUI,  TpoPK idDocAdjunto, String nombre,InputStream fichero,String tipoMine,long size) throws Exception {
        try {
          apiUI.adjuntarFicheroDocumento(idDocAdjunto,fichero,nombre,tipoMine,size);
        } catch (TrException e) {
          throw new Exception(e);
        }
    }
    
    /**
     * Same attachment as the TrAPIUI overload but on a DAO for sistema and idUsuario, closed in
     * finally; the stream is still left for the caller to close.
     */
    public void adjuntaFicheroFisico(String sistema, String idUsuario, TpoPK idDocAdjunto, String nombre,InputStream fichero,String tipoMine,long size) throws Exception {
    	TrewaDAO apiUI = new TrewaDAO(sistema,idUsuario);
        try {
          apiUI.getApiTrewa().adjuntarFicheroDocumento(idDocAdjunto,fichero,nombre,tipoMine,size);
        } catch (TrException e) {
          throw new Exception(e);
        }
        finally{
        	apiUI.cerrarSession();
        }
    }
    
    /**
     * Signs a document and sends it to the signature workflow. The call order matters: the API is
     * switched to the signer's user code first, so the marking and the sending run under that
     * user. The expediente's system code and the signer's full name and email fill the send
     * request.
     */
    public void firmarExpediente(TrAPIUI apiUI,  TpoPK idDocAdjunto, TrUsuario user, String numExp, String asunto, String texto) throws Exception {
        try {
            apiUI.establecerUsuarioSistema(user.getCODUSUARIO());
            
            //Marcamos el documento como firmado
            apiUI.firmarDocumento(idDocAdjunto , null, null, null, null, "N", "", "");
            
        	// Guardamos el nombre del Usuario que firma
        	String nombreUsuario = user.getNOMBRE() + " " + user.getAPELLIDO1() + " " + user.getAPELLIDO2();

            // Envio del documento al portafirmas
            String[] estados = apiUI.obtenerEstadosPortafirmas();           
            // numExp must be a plain decimal number; a value such as "EXP-1" throws
            // NumberFormatException, which is not a TrException and so is not wrapped by the catch
            // block.
            TrExpediente datosExp = apiUI.obtenerDatosExpediente(new TpoPK(new BigDecimal(numExp)));           
            // "GENERICO", both false flags and the BigDecimal 1 are fixed; only the document,
            // system code, states, signer, case number, subject and text vary.
            apiUI.enviaDocumentoExpediente(idDocAdjunto, 
            							   datosExp.getSTMA().getCODSTMA(), 
            							   "GENERICO",
            							   false,
            							   false, 
            							   estados, 
            							   new TpoDate(), 
            							   new TpoDate(), 
            							   nombreUsuario, 
            							   user.getEMAIL(), 
            							   numExp,
            							   asunto,
            							   new BigDecimal(1), 
            							   texto);
        } catch (TrException e) {
          throw new Exception(e);
        }
    }

    //**********************************************************************
    //       METODO PARA DAR DE ALTA UN USUARIO EN TREWA
    //**********************************************************************
	    public String altaUsuario(String nombre, String apellido1, String apellido2, 
	    					 	  String nif) throws Exception{
	    	// Creates a user in an administrative transaction. The NIF becomes the user code, the
	    	// alta date is the current time, and a blank second surname becomes "-". It returns
	    	// the key given by insertarUsuario; on any failure it logs as fatal, prints the trace
	    	// and wraps the exception.
	    	TrewaADM trewaADM = null;
	    	String idUsuario= "";
	    	try{    		
	    		trewaADM = new TrewaADM();
	    		TrAPIADM apiADM = trewaADM.getApiTrewa();
	
	    		//INICIAMOS LA TRANSACCION
	    		trewaADM.beginTransaction();
	    		
	    		// Fully qualified because the imported TrUsuario belongs to the trapiui.tpo
	    		// package, while the administrative API takes the trapi.tpo type.
	    		trewa.bd.trapi.tpo.TrUsuario usuario = new trewa.bd.trapi.tpo.TrUsuario();
	    		usuario.setNOMBRE(nombre);
	    		usuario.setAPELLIDO1(apellido1);
	    		// Both null and empty second surnames are replaced, so the stored value is never
	    		// blank. Example: apellido2 "" stores "-".
	    		if(apellido2!=null && !apellido2.equals(""))
	    			usuario.setAPELLIDO2(apellido2);
	    		else
	    			usuario.setAPELLIDO2("-");
	    		usuario.setCODUSUARIO(nif);		
	    		//Obtenemos fecha sistema para FECHAALTA
	    		java.util.Calendar cal = java.util.Calendar.getInstance();
	    		java.util.Date date = cal.getTime();
	    		java.sql.Timestamp tsp = new java.sql.Timestamp(date.getTime());
	    		usuario.setFECHAALTA(tsp);
	    		//obtenemos la clave del usuario dado de alta
	    		idUsuario = apiADM.insertarUsuario(usuario);
	    		
	            //	hacemos el commit para confirmar el proceso
	            trewaADM.commit();
	    	}catch(Exception e){
	    		log.fatal("Error al dar de alta usuario en trewa "+e.getMessage());
	    		e.printStackTrace();
	    		throw new Exception(e);
	    	}finally{
	    		trewaADM.cerrarSession();
	    	}
	    	
	    	return idUsuario;    	
	    }  

    //**********************************************************************
    //       METODO PARA COMPROBAR SI EXISTE UN USUARIO EN TREWA
    //**********************************************************************
		public boolean existeUsuario(String usu){
			boolean existe = false;
			TrUsuario usuario = null;
			TrewaDAO trewaDAO = null;
			try{
			 	trewaDAO = new TrewaDAO();
				TrAPIUI apiUI = trewaDAO.getApiTrewa();
				usuario = obtenerUsuario(apiUI,usu);
				if (usuario != null){
					existe = true;
				}
			}catch (Exception e){
				existe = false;
			}finally{
				try{
					trewaDAO.cerrarSession();
				}catch (Exception e){
					e.printStackTrace();
				}
			}
			return existe;
		}
		
	    /**
	     * Passes the code as the first argument with empty clauses and returns the first match. An
	     * empty result is logged as fatal and returns null rather than throwing. Failures are
	     * wrapped in an Exception.
	     */
	    public TrUsuario obtenerUsuario(TrAPIUI apiUI, String usu) throws Exception{
	        TrUsuario datosUsuario = null;  
	        try{
	            	TrUsuario[] trUsuario = apiUI.obtenerUsuarios(usu,new ClausulaWhere(),new ClausulaOrderBy());
	                    if(trUsuario.length < 1){
	                        log.fatal("ERROR cargando datos de usuario");
	                    }
	                    else {
	                    	datosUsuario = trUsuario[0];
	                    }                   
	            
	        } 
	        catch (Exception ex) {
	            datosUsuario = null;
	            throw new Exception(ex);
	        }
	        return datosUsuario;
	    }
       //**********************************************************************
       //       Metodo para asignar un perfil a un usuario dado en trewa
       //**********************************************************************
	    public void asignarPerfilUsuario(String idPerfil, String idUsuario) throws Exception{
		     TrewaADM trewaADM = null;
		     try{    		
		    	 trewaADM = new TrewaADM();
		    	 TrAPIADM apiADM = trewaADM.getApiTrewa();
		    	
		    	 trewa.bd.trapi.tpo.TrUsuarioPerfilUsuario usuarioPerfil = new trewa.bd.trapi.tpo.TrUsuarioPerfilUsuario();
		    	 usuarioPerfil.setCODUSUARIO(idUsuario);
		         usuarioPerfil.setREFPERFILUSU(new TpoPK(idPerfil)); 

		    	 trewa.bd.trapi.tpo.TrPerfilUsuario[] perfil = apiADM.obtenerPerfilUsuario(new TpoPK(idPerfil),new ClausulaWhere(),new ClausulaOrderBy());
                 if (perfil.length == 1)
                	 usuarioPerfil.setPERFILUSU(perfil[0]);
                 trewa.bd.trapi.tpo.TrUsuario[] usuario = apiADM.obtenerUsuario(idUsuario,new ClausulaWhere(),new ClausulaOrderBy());
                 if (usuario.length == 1)
                     usuarioPerfil.setUSUARIO(usuario[0]);
                 apiADM.insertarUsuarioPerfilUsuario(usuarioPerfil, new TpoPK(), new TpoString());
		     }catch(Exception e){
		    	 log.error("Error al asignar perfil "+e.getMessage());
		    	 e.printStackTrace();
		    	 throw new Exception(e);
		    }finally{
		    	trewaADM.cerrarSession();
		    }
	    }	
		
	    /**
	     * Returns the transitions permitted for the case in the given phase, building all keys
	     * from strings. Inputs and each returned transition's labels and key are written to the
	     * log through sopMultiple for tracing.
	     */
	    public TrTransicion[] obtenerTransicionesPermitida(String idUsuario, String idFase, String idExpediente, String defProcedimiento, String sistema) throws Exception{
	    	System.out.println("DENTRO DE obtenerTransicionesPermitida: idFase"+idFase);
	    	// The leading pair is the method name with an empty value, so the first logged line
	    	// reads "obtenerTransicionesPermitida: " and each later pair logs as "name: value".
	    	sopMultiple("obtenerTransicionesPermitida","","idUsuario",idUsuario,"idFase",idFase,"idExpediente",idExpediente,"defProcedimiento",defProcedimiento,"sistema",sistema);
	    	TrewaDAO apiUI = new TrewaDAO(sistema,idUsuario);
	    	TrTransicion[] transicionFase = null;
	    	try{
	            transicionFase = apiUI.getApiTrewa().obtenerTransicionesPermitidas(new TpoPK(idFase), new TpoPK(defProcedimiento),
	                    new TpoPK(idExpediente),null, "T",true,new ClausulaWhere(), new ClausulaOrderBy());
	            // Para depuracion se informan las etiquetas
	            	for (TrTransicion t : transicionFase){
	            		// Runs only on success; an empty array logs nothing here.
	            		sopMultiple("ETIQUETA",t.getETIQUETA(),"ETIQUETALARGA",t.getETIQUETALARGA(),"REFTRANSICION",t.getREFTRANSICION().toString());
	            	}
	    	} catch (Exception ex) {
	    		log.error("Error en el m\ufffdtodo obtenerTransicionesPermitida de la clase TrewaService");
    	       	ex.printStackTrace();
    	       	throw new Exception(ex);
			}
	    	finally{
				apiUI.cerrarSession();
			}
	    	return transicionFase;
	    }
	    
	    /**
	     * Asks the library for the blocks permitted from bloqueLLamante in the given phase and
	     * case, with the same "T" and true flags as the transition query.
	     */
	    public TrBloquePermitido[] obtenerBloquesPermitidos(String bloqueLLamante, String idUsuario, String idFase, String idExpediente, String defProcedimiento, String sistema)  throws Exception{
	    	TrewaDAO apiUI = new TrewaDAO(sistema,idUsuario);
	    	TrBloquePermitido[] bloquePermitido = null;
	       	try{   		
	       		bloquePermitido = apiUI.getApiTrewa().obtenerBloquesPermitidos(bloqueLLamante, new TpoPK(idFase), new TpoPK(defProcedimiento),
                                new TpoPK(idExpediente),null, "T",true,new ClausulaWhere(), new ClausulaOrderBy());
       			 
    	       	
	       	} catch (Exception ex) {
	       		log.fatal("Error en el m\ufffdtodo obtenerBloquesPermitidos de la clase TrewaService");
    	       	throw new Exception(ex);
			}
			finally{
				apiUI.cerrarSession();
			} 
	       	return bloquePermitido;
	    }
	    
	    /**
	     * Processes a transition with every argument supplied by the caller and returns the
	     * library's condition/action messages. apiUI is assigned inside the try block; if the DAO
	     * constructor throws, it is still null when the finally block runs.
	     */
	    public TrMensajeCondicionAccion[] tramitarExpediente(String sistema,String idUsuario,TpoPK idExpediente,TpoPK idFase,TpoPK idTransicion, TpoPK idDefProcedimiento, TpoDate fecha, TpoDate fechaLimite, String bloqueo, String observaciones, boolean comprobarTerminadas) throws Exception {
	    	TrMensajeCondicionAccion[] mensaje = null;
	    	TrewaDAO apiUI = null;
	        try{
	        	apiUI = new TrewaDAO(sistema,idUsuario);
	        	mensaje = apiUI.getApiTrewa().tramitarExpediente(idExpediente, idFase, idTransicion, idDefProcedimiento, fecha, fechaLimite, bloqueo, observaciones, comprobarTerminadas);
	        }catch (Exception ex) {
		   		log.error("Error en el m\ufffdtodo tramitarExpediente de la clase TrewaService");
	   			throw new Exception(ex);
	        }
	        finally{
	        	apiUI.cerrarSession();
	        }
	        return mensaje;
	    }
	    
	  /**
	   * Looks the phase up through the administrative API and returns the name of the first
	   * result. That API is closed with its own cerrarSesion rather than the wrapper's
	   * cerrarSession.
	   */
	  public String obtenerNombreFase(TpoPK idFase) throws Exception {
		  TrewaADM trewaADM = null;
		  TrAPIADM apiADM = null;
		  trewa.bd.trapi.tpo.TrFase[] fase = null;	    		
		  try{    		
			 trewaADM = new TrewaADM();
			 apiADM = trewaADM.getApiTrewa();
			 fase = apiADM.obtenerFase(idFase,new ClausulaWhere(), new ClausulaOrderBy());
		  }catch(Exception ex){
			  log.error("Error en el m\ufffdtodo obtenerNombreFase de la clase TrewaService");
			  throw new Exception(ex);		    		
		  }
		  finally{
		  	apiADM.cerrarSesion();
		  } 
		  // Read after the session is closed, from the array already fetched; an empty array makes
		  // index 0 throw ArrayIndexOutOfBoundsException.
		  return fase[0].getNOMBRE();    
	  }
	    
      /**
       * Same query as the TrAPIUI fasesActualesExpediente, but on a DAO for sistema and idUsuario
       * that it closes in finally.
       */
      public TrFaseActualExpediente[] fasesActualesExpediente(String sistema,String idUsuario,TpoPK idExpediente) throws Exception {
    	 TrFaseActualExpediente[] fac = null;
         ClausulaWhere cW = new ClausulaWhere();
         ClausulaOrderBy cOB = new ClausulaOrderBy();
         TrewaDAO apiUI = null;
         try {
        	 apiUI = new TrewaDAO(sistema,idUsuario);
             fac = apiUI.getApiTrewa().obtenerFaseActualExpediente(idExpediente,cW,cOB);
         } catch (TrException e) {
        	 log.error("Error en la clase TrewaService en el m\ufffdtodo fasesActualesExpediente");
        	 e.printStackTrace();
             throw new Exception(e);
         }
         finally{
        	 apiUI.cerrarSession();
         }
         return fac;
      }
      
      /**
       * Lets the caller supply its own filter and sort clauses and keeps the caller's API open;
       * any exception is wrapped.
       */
      public TrFaseActualExpediente[] fasesActualesExpediente(TrAPIUI apiUI,TpoPK idExpediente, ClausulaWhere cW, ClausulaOrderBy cOB) throws Exception {
     	 TrFaseActualExpediente[] fac = null;
          try {
              fac = apiUI.obtenerFaseActualExpediente(idExpediente,cW,cOB);
          } catch (Exception e) {
         	 log.error("Error en la clase TrewaService en el m\ufffdtodo fasesActualesExpediente");
              throw new Exception(e);
          }
          return fac;
      }
      
      /**
       * Undoes processing on a per-call DAO and returns the condition messages the library
       * reports. Unlike deshacerTramitacionExpediente, it passes the case-in-phase key and keeps
       * the result.
       */
      public TrMensajeCondicionAccion[] deshacerTramitacion(String sistema,String idUsuario,TpoPK idExpedienteEnFase) throws Exception {
    	  TrewaDAO apiUI = null;
    	  TrMensajeCondicionAccion[] condiciones = null;
          try {
       	 	apiUI = new TrewaDAO(sistema,idUsuario);
       	 	condiciones = apiUI.getApiTrewa().deshacerTramitacion(idExpedienteEnFase);
          } catch (Exception e) {
         	 log.error("Error en la clase TrewaService en el metodo deshacerTramitacionExpediente");
              throw new Exception(e);
          }
          finally{
         	 apiUI.cerrarSession();
          }
          return condiciones;
       }
      
      /**
       * Same undo on the caller's API, which stays open.
       */
      public TrMensajeCondicionAccion[] deshacerTramitacion(TrAPIUI apiUI,TpoPK idExpedienteEnFase) throws Exception {
          try {
       	 	return apiUI.deshacerTramitacion(idExpedienteEnFase);
          } catch (Exception e) {
         	 log.error("Error en la clase TrewaService en el metodo deshacerTramitacionExpediente");
              throw new Exception(e);
          }
       }
      
      /**
       * Returns the expediente's data from the caller's API, wrapping any exception.
       */
      public TrExpediente obtenerDatosExpedientes(TrAPIUI apiUI,TpoPK idExpediente) throws Exception {
          try {
       	 	return apiUI.obtenerDatosExpediente(idExpediente);
          } catch (Exception ex) {
         	 log.error("Error en la clase TrewaService en el metodo obtenerDatosExpedientes");
              throw new Exception(ex);
          }
       }
      
      /**
       * Same lookup acting as usuario on a per-call DAO. The DAO is closed in finally even though
       * the value is returned from inside the try block.
       */
      public TrExpediente obtenerDatosExpedientes(TpoPK idExpediente, String usuario) throws Exception {
    	  TrewaDAO trewa = new TrewaDAO(usuario);
     	  TrAPIUI apiUI = trewa.getApiTrewa();
          try {
       	 	return apiUI.obtenerDatosExpediente(idExpediente);
          } catch (Exception ex) {
         	 log.error("Error en la clase TrewaService en el metodo obtenerDatosExpedientes");
              throw new Exception(ex);
          }
          finally{
              trewa.cerrarSession();
          }
       } 
      
      /**
       * Returns the events possible for the case under defProc, with flags "T" and true and empty
       * clauses.
       */
      public TrTransicion[] obtenerEventosExpedientes(TrAPIUI apiUI,TpoPK idExpediente, TpoPK defProc) throws Exception {
          try {
       	 	return apiUI.obtenerEventosPosibles(defProc, idExpediente, null, "T", true, new ClausulaWhere(), new ClausulaOrderBy());
          } catch (Exception ex) {
         	 log.error("Error en la clase TrewaService en el metodo obtenerEventosExpedientes");
              throw new Exception(ex);
          }
       }

      /**
       * Same event query on a per-call DAO for sistema and idUsuario. The string case id is
       * converted to a TpoPK.
       */
      public TrTransicion[] obtenerEventosExpedientes(String idUsuario, String idExpediente, TpoPK defProcedimiento, String sistema) throws Exception{
	    	TrewaDAO apiUI = new TrewaDAO(sistema,idUsuario);
	    	TrTransicion[] transicionFase = null;
	    	try{
	            transicionFase = apiUI.getApiTrewa().obtenerEventosPosibles(defProcedimiento, new TpoPK(idExpediente), null, "T", true, new ClausulaWhere(), new ClausulaOrderBy());
	    	} catch (Exception ex) {
	    		log.fatal("Error en el m\ufffdtodo obtenerTransicionesPermitida de la clase TrewaService");
   	       	throw new Exception(ex);
			}
	    	finally{
				apiUI.cerrarSession();
			}
	    	return transicionFase;
	    }
		
	    

    /**
     * Creates an API from the factory for codSistema, not from TrewaDAO. It lists every phase
     * whose system reference equals idSistema, sorted by name, and closes that API in finally. A
     * null array from the library gives an empty collection.
     */
    public Collection obtenerFasesProcedimientoAdministrativo(String codSistema, String idSistema) throws Exception {
		 Collection fases = new ArrayList();
		 TrAPIUI trAPIUI = TrAPIUIFactory.crearAPIUI(codSistema);
	     ClausulaWhere cW = new ClausulaWhere();
	     cW.addExpresion(TrFase.CAMPO_REFSTMA, OperadorWhere.OP_IGUAL, idSistema);
	     ClausulaOrderBy cO = new ClausulaOrderBy();
	     cO.addExpresion(TrFase.CAMPO_NOMBRE,OperadorOrderBy.ASCENDENTE);
	     try {	    	 
	    	 TrFase[] trFase = trAPIUI.obtenerDatosFase(null,cW,cO);
	        	 					
	    	 if(trFase != null){
	    		 for(int i=0; i < trFase.length; i++){
	    			 fases.add(trFase[i]);	    			 
	    		 }
	    	 }	        
	     }catch(Exception ex){
	    	 log.error("Error al listar las fases de un procedimiento administrativo  "+ex.getMessage());	        	        
	         throw new Exception(ex);
	     }
	     finally{
	    	 trAPIUI.cerrarSesion();
	     }
	     return fases;
	}
    
	/**
	 * Reports whether the library returns an expediente array for the phase: "1" for any non-null
	 * array, including an empty one, and "0" for null. It uses and closes its own factory-made
	 * API.
	 */
	public String expedientesEnFase(String codSistema, String idSistema, TpoPK idFase) throws Exception {
		TpoPK sistema = new TpoPK(idSistema);
		TrAPIUI trAPIUI = TrAPIUIFactory.crearAPIUI(codSistema);
	    String hayExpediente = "0";
	    try { 
	    	 TrExpediente[] trExp = trAPIUI.obtenerExpedientesEnFase(sistema, idFase);
	        	 					
	    	 if (trExp != null) {
	             hayExpediente = "1";	             
	         }
	    } catch (Exception ex) {
	    	log.error("Error al listar las fases de un procedimiento administrativo  " + ex.getMessage());
	        throw new Exception(ex);
	    } finally {
	    	trAPIUI.cerrarSesion();
	    }
	    return hayExpediente;
	}

	/**
	 * Pairs with cerrarTrApiUi so callers can hold one API across several of the TrAPIUI
	 * overloads; the caller owns it and must close it.
	 */
	public TrAPIUI crearTrApiUi(String codSistema) throws Exception {
		return TrAPIUIFactory.crearAPIUI(codSistema);
	}
	
	public void cerrarTrApiUi(TrAPIUI trAPIUI) throws Exception {
		trAPIUI.cerrarSesion();				
	}
	
	/**
	 * Same check as the other expedientesEnFase, on the caller's API. On success the API stays
	 * open; on failure it is closed here before rethrowing, so the caller must not reuse it after
	 * an exception.
	 */
	public String expedientesEnFase(String idSistema,TrAPIUI trAPIUI,TpoPK idFase) throws Exception {
		String hayExpediente = "0";
		TpoPK sistema = new TpoPK(idSistema);
	    try { 
	    	 TrExpediente[] trExp = trAPIUI.obtenerExpedientesEnFase(sistema, idFase);
	        	 					
	    	 if (trExp != null) {
	             hayExpediente = "1";	        
	         }	    	 
	    } catch (Exception ex) {
	    	log.error("Error al listar las fases de un procedimiento administrativo  " + ex.getMessage());
	    	trAPIUI.cerrarSesion();
	        throw new Exception(ex);
	    } 	    
	    return hayExpediente;
	}
	
/**
 * Removes every profile link of the user. It lists the links first, then deletes each one by its
 * profile key and the user code. Failures are logged as fatal and wrapped, and the administrative
 * session is closed in finally.
 */
public void borrarPerfilesUsuario(String usuario) throws Exception{
		
		TrewaADM trewa = new TrewaADM();
		
		try{
			
			TrAPIADM apiADM = trewa.getApiTrewa();
        	TrUsuarioPerfilUsuario[] perfiles =  (apiADM.obtenerUsuarioPerfilUsuario(null, usuario, new ClausulaWhere(), new ClausulaOrderBy()));
        	if(perfiles.length > 0){
        		for(int i= 0; i< perfiles.length; i++){
        			apiADM.eliminarUsuarioPerfilUsuario(perfiles[i].getPERFILUSU().getREFPERFILUSU(), usuario );
        		}
        			
        	}
		
		}catch(Exception e){
			 log.fatal("ERROR al eliminar perfiles en trewa "+e.getMessage());
			 throw new Exception(e);
		}		
		finally{
			trewa.cerrarSession();
		}
	}

/**
 * A null idUsuario switches to the default DAO and ignores sistema. The true flag and empty
 * clauses return the expediente's incorporated documents without further filtering.
 */
public TrDocumentoExpediente[] obtenerDocumentosIncorporados(String sistema, String idUsuario, String idExpediente) throws Exception{
	TrewaDAO apiUI = null;
	if(idUsuario==null){
		apiUI = new TrewaDAO();
	}else{
		apiUI = new TrewaDAO(sistema,idUsuario);
	}
	TrDocumentoExpediente[] documentosExpediente = null;
	try{            
		documentosExpediente = apiUI.getApiTrewa().obtenerDocumentosExpediente(new TpoPK(idExpediente), true,new ClausulaWhere(),new ClausulaOrderBy());
	} catch (Exception ex) {
		log.fatal("Error en el m\ufffdtodo obtenerDocumentosIncorporados de la clase TrewaService");
		throw new Exception(ex);
	}
	finally{
		apiUI.cerrarSession();
	}
	return documentosExpediente;
}

/**
 * Filters the full document list in memory, keeping those whose phase key as a string equals
 * idFase. Example: with idFase "7", a document whose REFFASE prints as "7" is kept and one that
 * prints "8" is dropped. No match gives an empty array, never null.
 */
public TrDocumentoExpediente[] obtenerDocumentosIncorporadosPorFase(String sistema,String idUsuario,String idExpediente, String idFase) throws Exception{
	TrDocumentoExpediente[] documentosExpediente=obtenerDocumentosIncorporados(sistema, idUsuario, idExpediente);
	java.util.ArrayList<TrDocumentoExpediente> docs =new java.util.ArrayList<TrDocumentoExpediente>();
	
	if (documentosExpediente != null){
		for (TrDocumentoExpediente doc:documentosExpediente){
			if(doc.getREFFASE().toString().equals(idFase))
				docs.add(doc);
		}
	}
	return docs.toArray(new TrDocumentoExpediente[docs.size()]);
}

/**
 * Same in-memory filter, keyed on the case-in-phase reference instead of the phase.
 */
public TrDocumentoExpediente[] obtenerDocumentosIncorporadosPorEvolucion(String sistema,String idUsuario,String idExpediente,String idEvolucion) throws Exception{
	TrDocumentoExpediente[] documentosExpediente=obtenerDocumentosIncorporados(sistema, idUsuario, idExpediente);
	java.util.ArrayList<TrDocumentoExpediente> docs =new java.util.ArrayList<TrDocumentoExpediente>();
	
	if (documentosExpediente != null){
		for (TrDocumentoExpediente doc:documentosExpediente){
			if(doc.getREFEXPXFAS().toString().equals(idEvolucion))
				docs.add(doc);
		}
	}
	return docs.toArray(new TrDocumentoExpediente[docs.size()]);
}

/**
 * Fetches a document stream in the requested format and file name and copies it fully into memory.
 * The stream and the DAO are both closed in finally.
 */
public byte[] recuperarDocumentoExpediente(String sistema, String idUsuario, String idExpediente, String formato, String nombreFichero) throws Exception{
	TrewaDAO apiUI = new TrewaDAO(sistema,idUsuario);
	java.io.InputStream ficheroSalida=null;
	byte[] datos=null;
	try{            
		ficheroSalida = apiUI.getApiTrewa().recuperarDocumentoExpediente(new TpoPK(idExpediente),new TpoString(formato), new TpoString(nombreFichero));
		java.io.ByteArrayOutputStream salida = new java.io.ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int leidos = 0; 
		leidos=ficheroSalida.read(buffer);
		// read returns -1 at end of stream, which ends the loop. A read of 0 bytes writes nothing
		// and reads again.
		while(leidos >= 0){
	        salida.write(buffer, 0, leidos);
	        leidos=ficheroSalida.read(buffer);
		}
		// Closing a ByteArrayOutputStream has no effect on its contents, so toByteArray still
		// returns all copied bytes.
		salida.close();
	   datos = salida.toByteArray();
	} catch (Exception ex) {
		log.fatal("Error en el m\ufffdtodo recuperarDocumentoExpediente de la clase TrewaService");
		throw new Exception(ex);
	}
	finally{
		if (ficheroSalida!=null) ficheroSalida.close();
		apiUI.cerrarSession();
	}
	return datos;
}

   /**
    * Returns true when at least one document of the expediente is registered in the given phase,
    * acting as usuario. The library's false flag and the phase filter narrow the query.
    */
   public boolean estaDocumentoIncorporado(String fase, String idExpediente, String usuario) throws Exception
   {
		TrewaDAO trewa = new TrewaDAO(usuario);
		try{
			TrAPIUI apiUI = trewa.getApiTrewa();
		
			ClausulaWhere where = new ClausulaWhere();
			where.addExpresion(TrDocumentoExpediente.CAMPO_REFFASE, OperadorWhere.OP_IGUAL, fase);
	
			TrDocumentoExpediente[] documentosExpedientes = apiUI.obtenerDocumentosExpediente(new TpoPK(idExpediente), 
					false, 
					where,                   
					new ClausulaOrderBy());
			
			if (documentosExpedientes != null && documentosExpedientes.length > 0){
				return true;
			}else{
				return false;
			}
		}catch (Exception e) {
			throw e;
		}
		finally{
			trewa.cerrarSession();
		}
   }
   /**
    * Sets a document's state and date on a per-call DAO; failures are logged as fatal and wrapped.
    */
   public void modificarEstadoDocumento(String sistema, String idUsuario,TpoPK idDocExp, String estado, TpoDate fecha) throws Exception{
		TrewaDAO apiUI = new TrewaDAO(sistema,idUsuario);
		try{            
			 apiUI.getApiTrewa().modificarEstadoDocumento(idDocExp, estado, fecha);
		} catch (Exception ex) {
			log.fatal("Error en el m\ufffdtodo modificarEstadoDocumento de la clase TrewaService");
			throw new Exception(ex);
		}
		finally{
			apiUI.cerrarSession();
		}
	}
   
   /**
    * Returns a two-element array: index 0 holds the transition's start phase, fetched by key, and
    * index 1 holds the end phase carried on the transition itself. An unknown transition key
    * throws inside the try block, so that Exception is caught and wrapped like any library
    * failure.
    */
   public TrFase[]  obtenerFasesPorTransicion (String sistema, String idUsuario, String idTransicion) throws Exception{
	   TrFase[] fases = new TrFase[2];
	   TrewaDAO apiUI = new TrewaDAO(sistema,idUsuario);
	   try{            
		   TrTransicion[] trs = apiUI.getApiTrewa().obtenerDatosTransicion(new TpoPK(idTransicion), new ClausulaWhere(), new ClausulaOrderBy());
		   if (trs.length<1){
			   fases = null;
			   throw new Exception("El idTransicion es err\ufffdneo");
		   }
			// Takes the first phase the start-phase lookup returns; only the first transition
			// found is used.
			fases[0] = apiUI.getApiTrewa().obtenerDatosFase(trs[0].getREFFASEINI(), new ClausulaWhere(), new ClausulaOrderBy())[0];
			fases[1] = trs[0].getFASEFIN();
		} catch (Exception ex) {
			log.fatal("Error en el m\ufffdtodo modificarEstadoDocumento de la clase TrewaService");
			fases = null;
			throw new Exception(ex);
		}
		finally{
			apiUI.cerrarSession();
		}
		return fases;
   }
   
   /**
    * Lists the transitions of a procedure definition; when nombreFase is given, only those whose
    * phase field equals it. A null nombreFase leaves the filter empty and returns them all.
    */
   public TrTransicionDefProcedimiento[] obtenerTransicionesDefProcedimiento(String sistema, String idUsuario, TpoPK idDefProc, 
           String nombreFase) throws Exception {
	   
	   TrewaDAO apiUI = new TrewaDAO(sistema, idUsuario);
       TrTransicionDefProcedimiento[] transiciones = null;
       
       try {
           ClausulaWhere where = new ClausulaWhere();
           
           if (nombreFase != null)
               where.addExpresion(TrTransicionDefProcedimiento.CAMPO_FASE, OperadorWhere.OP_IGUAL, nombreFase);
           
           ClausulaOrderBy orderBy = new ClausulaOrderBy();
                      
           transiciones = apiUI.getApiTrewa().obtenerTransicionesDefProcedimiento(idDefProc, where, orderBy);
           
       }  catch (Exception ex) {
			log.fatal("Error en el m\ufffdtodo obtenerTransicionesDefProcedimiento de la clase TrewaService");
			throw new Exception(ex);
		}
       finally {
           apiUI.cerrarSession();
       }
       
       return transiciones;
  
   }
   
   
   /**
    * Looks up a transition's data by key with empty clauses on a per-call DAO.
    */
   public TrTransicion[] obtenerDatosTransicion(String sistema, String idUsuario, TpoPK idTransicion) throws Exception {
	   
	   TrewaDAO apiUI = new TrewaDAO(sistema, idUsuario);
       TrTransicion[] transicion = null;
       
       try {
           ClausulaWhere where = new ClausulaWhere();
           
           ClausulaOrderBy orderBy = new ClausulaOrderBy();
           
           transicion = apiUI.getApiTrewa().obtenerDatosTransicion(idTransicion, where, orderBy);
           
       }  catch (Exception ex) {
			log.fatal("Error en el m\ufffdtodo obtenerDatosTransicion de la clase TrewaService");
			throw new Exception(ex);
		}
       finally {
           apiUI.cerrarSession();
       }
       
       return transicion;
  
   }

   
   /**
    * Finds the task whose label equals etiqueta among the tasks permitted in the phase, acting as
    * the default user, and returns its task-in-phase key as a string. The loop does not break, so
    * if two tasks share the label the last one wins. No match returns "". A null numExp passes a
    * null case key.
    */
   public String obtenerIdTarea(String idFase, String defProc, String numExp, String etiqueta) throws Exception {
       String idTarea = "";
       TpoPK expediente = null;
       if (numExp != null)
           expediente = new TpoPK(numExp);
       
       TrTareaPermitida []tareasPermitidas =  getTareasExpediente(new TpoPK(idFase), new TpoPK(defProc), expediente);
       
       if (tareasPermitidas!= null)
       {
           for (int i=0; i<tareasPermitidas.length; i++) {
              if (tareasPermitidas[i] != null && tareasPermitidas[i].getETIQUETA().equals(etiqueta))
              {
                  idTarea = tareasPermitidas[i].getREFTAREAFASE().toString();
              }
                  
           }
       }
       
       return idTarea;
   }

   /**
    * Looks a phase up by exact name through a factory-made administrative API and returns the
    * first match's key as a string, or "" if none. The API is closed before the result is read.
    * Library exceptions are not wrapped here.
    */
   public String obtenerIdFase(String nombreFase) throws Exception {
       String idFase = "";
       
       TrAPIADM apiADM = TrAPIADMFactory.crearAPIADM();
       ClausulaWhere where = new ClausulaWhere();
       where.addExpresion(trewa.bd.trapi.tpo.TrFase.CAMPO_NOMBRE, OperadorWhere.OP_IGUAL, nombreFase);
       trewa.bd.trapi.tpo.TrFase[] trFase = null;
       try {
           trFase = apiADM.obtenerFase(null,where,new ClausulaOrderBy());
       } finally {
           apiADM.cerrarSesion();
       }
       
       if (trFase!=null && trFase.length>0 && trFase[0]!=null)
       {
           idFase = trFase[0].getREFFASE().toString();
       }
       
       return idFase;
   }

   /**
    * Converts the case id, the int type id and the phase id into TpoPK keys and incorporates a
    * document not defined for the phase. idDocExpte is passed straight through to the library.
    */
   public void incorporarDocumentoNoDefinido(String sistema,String idUsuario, String idExpediente,int idTipDoc,String idFase,
           TpoDate fecha, String presentado,String correcto, TpoDate fechaLimite, String observaciones,
           TpoPK idDocExpte) throws Exception{

	   TpoPK idExp = new TpoPK(idExpediente);
       TpoPK idTipDocTpo =  new TpoPK(idTipDoc);
       TpoPK idFaseTpo   =  new TpoPK(idFase);
       
       TrewaDAO apiUI = new TrewaDAO(sistema,idUsuario);
       try{ 
           apiUI.getApiTrewa().incorporarDocumentoNoDefinido(idExp, idTipDocTpo, idFaseTpo, fecha, presentado, correcto, fechaLimite, observaciones, idDocExpte);
       }catch(Exception ex){
    	   log.fatal("Error en el m\ufffdtodo incorporarDocumentoNoDefinido de la clase TrewaService");
    	   throw new Exception(ex);
       }finally{
    	   apiUI.cerrarSession();
       }
   }

   /**
    * Same pattern as obtenerIdFase, matching document types on their label; it returns the first
    * match's key as a string, or "" when none.
    */
   public String obtenerIdTipoDocumento(String etiquetaDocumento) throws Exception {
       String idTipoDocumento = "";
       
       TrAPIADM apiADM = TrAPIADMFactory.crearAPIADM();
       ClausulaWhere where = new ClausulaWhere();
       where.addExpresion(TrTipoDocumento.CAMPO_ETIQUETA, OperadorWhere.OP_IGUAL, etiquetaDocumento);
       TrTipoDocumento[] trTipoDocumento = null;
       try {
           trTipoDocumento = apiADM.obtenerTipoDocumento(null,where,new ClausulaOrderBy());
       } finally {
           apiADM.cerrarSesion();
       }
       
       if (trTipoDocumento!=null && trTipoDocumento.length>0 && trTipoDocumento[0]!=null)
       {
           idTipoDocumento = trTipoDocumento[0].getREFTIPODOC().toString();
       }
       
       return idTipoDocumento;
   }
   
   /**
    * Obtiene los datos de contacto de un interesado
    */
   public TrDatosContacto[]  obtenerDatosContactoInteresado(String sistema, String idUsuario, String idInteresado) throws TrException {
      TrewaDAO apiUI = null;    
      TrDatosContacto[] resultado = null;         
      try {   
          apiUI = new TrewaDAO(sistema,idUsuario);
          TpoPK idInt = new TpoPK(idInteresado);
          resultado = apiUI.getApiTrewa().obtenerDatosContactoInteresado(idInt,new ClausulaWhere(),new ClausulaOrderBy());
      } catch (Exception ex) {
         log.error(ex);
         throw new TrException(ex.getMessage());
      } finally {
         try {
            if (apiUI != null) apiUI.cerrarSession();
         } catch (Exception ex) {
            log.error(ex);
         }
      }
      return resultado;
   } 
   
    /**
     * Differs from the other overload by taking the case id as a string, always using the default
     * user and sorting by start date descending, newest first. Exceptions are rethrown unchanged.
     */
    public TrTareaExpediente[] getTareasRealizadasExpedienteEnFase(String numExp, String evolucion) throws Exception {
    	TrewaDAO trewa = new TrewaDAO();
        try {
        	TrAPIUI apiUI = trewa.getApiTrewa();
            
            ClausulaWhere cW = new ClausulaWhere();
            cW.addExpresion(TrTareaExpediente.CAMPO_REFEXPFASE,OperadorWhere.OP_IGUAL, evolucion);
            ClausulaOrderBy cO = new ClausulaOrderBy();
            cO.addExpresion(TrTareaExpediente.CAMPO_FECHACOMIENZO,OperadorOrderBy.DESCENDENTE);

            return apiUI.obtenerTareasExpediente(new TpoPK(numExp),true,cW,cO);
            	            
            
        } catch (Exception e) {
            throw e;
        } 
        finally{
            trewa.cerrarSession();
        }
    }
   
                      

   ///////////////////////////////////////////
   // Funciones Auxiliares

   // Registra los argumentos por parejas "clave: valor"
   private void sopMultiple(final String ... args){
	   // Pairs arguments as key and value: odd positions collect "key: " and even positions
	   // complete the line and log it. Example: ("a","1","b","2") logs "a: 1" then "b: 2". With an
	   // odd count, the trailing "x: " is never logged.
	   int i = 1;
	   String sop = "";
	   for (String s: args){
		   sop += s;
		   if ((i++ % 2) == 0){
			   log.error(sop);
			   sop = "";
		   }else{
			   sop +=": ";
		   }
	   }
   }

	
}
