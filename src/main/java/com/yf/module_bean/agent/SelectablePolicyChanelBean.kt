/*
 * Holds selectable channels and policies, each policy carrying its own list of sub-policies.
 */
package com.yf.module_bean.agent

data class SelectablePolicyChanelBean(
    var channelList: List<Chanel>,
    var policyList: List<Policy>)
{
   /**
    * Being inner, each Chanel, Policy and Poli needs an enclosing SelectablePolicyChanelBean
    * instance to be constructed.
    */
   inner class Chanel (
       var agentId: String,
       var agentName: String)
   {

   }
    inner class Policy (
        var policyId: String,
        var policyName: String,
        var poliList: List<Poli>)
    {

    }
    inner class Poli (
        var subPolicyId: String,
        var poliName: String)
    {

    }
}
